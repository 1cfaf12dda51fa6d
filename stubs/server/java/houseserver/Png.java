/*
 * Stand-in helper for the house server stand-in (stubs/server): writes plain PNG images with the
 * JDK alone, for the picture verify code and the seed data's placeholder pictures.
 */
package houseserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    /** 3x5 digit glyphs, one row of 3 bits per entry, top row first. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private Png() {
    }

    /** A solid placeholder picture whose colour follows the name. */
    static byte[] placeholder(String name, int w, int h) {
        int hash = name.hashCode();
        int base = 0x404040 | (hash & 0xBFBFBF);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // a lighter band across the middle tells the picture's edges apart
                rgb[y * w + x] = (y > h / 3 && y < h * 2 / 3) ? (base | 0x202020) : base;
            }
        }
        return encode(w, h, rgb);
    }

    /** The digits of code drawn dark on a light ground with a few noise dots. */
    static byte[] digits(String code, java.util.Random random) {
        int scale = 4, gap = 2, pad = 4;
        int w = pad * 2 + code.length() * (3 + gap) * scale, h = pad * 2 + 5 * scale;
        int[] rgb = new int[w * h];
        java.util.Arrays.fill(rgb, 0xF0F0E0);
        for (int i = 0; i < code.length(); i++) {
            int[] glyph = DIGITS[code.charAt(i) - '0'];
            int left = pad + i * (3 + gap) * scale;
            int top = pad + random.nextInt(3) - 1;
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[row] & (4 >> col)) == 0) {
                        continue;
                    }
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            int y = Math.max(0, Math.min(h - 1, top + row * scale + dy));
                            rgb[y * w + left + col * scale + dx] = 0x203060;
                        }
                    }
                }
            }
        }
        for (int i = 0; i < w * h / 20; i++) {
            rgb[random.nextInt(w * h)] = 0x808080;
        }
        return encode(w, h, rgb);
    }

    static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                deflater.write(0);
                for (int x = 0; x < w; x++) {
                    int c = rgb[y * w + x];
                    deflater.write(c >> 16 & 0xFF);
                    deflater.write(c >> 8 & 0xFF);
                    deflater.write(c & 0xFF);
                }
            }
            deflater.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream header = new DataOutputStream(ihdr);
            header.writeInt(w);
            header.writeInt(h);
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", ihdr.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
