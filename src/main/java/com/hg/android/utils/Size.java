/*
 * Immutable width and height pair with value equality and parsing from text such as "640x480".
 * equals and hashCode both use the two fields.
 */
package com.hg.android.utils;

public class Size {
	private final int width;
	private final int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (obj instanceof Size) {
			Size size = (Size) obj;
			return width == size.width && height == size.height;
		}
		return false;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}

	/**
	 * Throws the exception itself. The throw at each call site only marks that path as ending.
	 */
	private static NumberFormatException invalidSizeError(String value) {
		throw new NumberFormatException("Invalid Size: \"" + value + "\"");
	}

	public static Size parse(String value) throws NumberFormatException {
		// '*' takes precedence, and the split is at the first separator. Example: "640x480" splits
		// at index 3 into Size(640, 480). "x480" fails because the width part is empty.
		int sep_ix = value.indexOf('*');
		if (sep_ix < 0) {
			sep_ix = value.indexOf('x');
		}
		if (sep_ix < 0) {
			throw invalidSizeError(value);
		}
		try {
			return new Size(Integer.parseInt(value.substring(0, sep_ix)),
					Integer.parseInt(value.substring(sep_ix + 1)));
		} catch (NumberFormatException e) {
			throw invalidSizeError(value);
		}
	}

	@Override
	public int hashCode() {
		// assuming most sizes are <2^16, doing a rotate will give us perfect hashing
		return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
	}
}
