/*
 * Holds the app's shared formatting and parsing helpers for money, ranges, building and house
 * layouts, dates, phone numbers and enum labels. The two DecimalFormat instances are created
 * lazily and reused on every call, and the money format underlies every range and wan formatter.
 * checkResponse gates API results and posts an ErrorToastRunnable through mainHandler when a
 * response fails. The eligibility checks compare against the user stored in HousePrefs.
 */
package com.calrivik.house.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.Pair;

import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.TimeUtils;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;

public class HouseFormatUtils {
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static DecimalFormat moneyFormat = null;
    static DecimalFormat preciseFormat = null;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * calls checkResponse.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the shared money format once under the class lock, using double-checked creation, and
     * rounds to at most 2 fraction digits. Because it is built with new DecimalFormat(), its
     * separators follow the default locale.
     */
    public static DecimalFormat getMoneyFormat() {
        if (moneyFormat == null) {
            synchronized (HouseFormatUtils.class) {
                if (moneyFormat == null) {
                    moneyFormat = new DecimalFormat();
                    moneyFormat.setMaximumFractionDigits(2);
                }
            }
        }
        return moneyFormat;
    }

    /**
     * Built the same way as the money format but keeps up to 6 fraction digits; only formatPrecise
     * uses it.
     */
    public static DecimalFormat getPreciseFormat() {
        if (preciseFormat == null) {
            synchronized (HouseFormatUtils.class) {
                if (preciseFormat == null) {
                    preciseFormat = new DecimalFormat();
                    preciseFormat.setMaximumFractionDigits(6);
                }
            }
        }
        return preciseFormat;
    }

    /**
     * Returns true for a successful response. For any other response it queues an error toast on
     * the main thread and returns false, so callers only need to test the result.
     */
    public static boolean checkResponse(final ApiInvoker.ApiResponse response) {
        if (response.isSuccess()) {
            return true;
        } else {
            if (response.code() == 404) {
            }
            mainHandler.post(new ErrorToastRunnable(response));
            return false;
        }
    }

    /**
     * Converts to units of ten thousand before formatting, so 1234567 becomes 123.4567 and prints
     * as "123.46".
     */
    public static String formatWan(float money) {
        return formatNumber(money / 10000);
    }

    public static String formatNumber(float money) {
        // Strips grouping separators and uses a dot as the decimal mark so the text can be parsed
        // back: 12345.678 gives "12345.68".
        DecimalFormatSymbols symbols = getMoneyFormat().getDecimalFormatSymbols();
        String text = getMoneyFormat().format(money).replace(String.valueOf(symbols.getGroupingSeparator()), "");
        return text.replace(symbols.getDecimalSeparator(), '.');
    }

    /**
     * Turns "2/4" into "2梯4户". Any exception, such as a missing second part, is caught, and the
     * method falls back to CollectionUtils.nullToEmpty of the raw text.
     */
    public static String formatBuildingUnit(String buildingUnit) {
        try {
            String[] buildingUnits = CollectionUtils.split(buildingUnit, "/");
            return String.format("%s梯%s户", buildingUnits[0], buildingUnits[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return CollectionUtils.nullToEmpty(buildingUnit);
        }
    }

    /**
     * With both flags set, it joins the heating and natural gas labels with a comma. With one
     * flag, it returns that label alone. With neither, it returns the havent label.
     */
    public static String getHeatingText(boolean heating, boolean gas) {
        if (heating || gas) {
            if (heating && gas)
                return HouseApp.getInstance().getString(R.string.heating) + ","
                        + HouseApp.getInstance().getString(R.string.natgas);
            else {
                if (heating)
                    return HouseApp.getInstance().getString(R.string.heating);
                if (gas)
                    return HouseApp.getInstance().getString(R.string.natgas);
            }
        }
        return HouseApp.getInstance().getString(R.string.havent);
    }

    /**
     * Drops the first and last characters (the brackets) and splits the rest on a comma, so
     * "(100,200)" gives (100.0, 200.0). An empty string, a missing comma or a non-number throws,
     * because nothing here catches.
     */
    public static Pair<Float, Float> parseFloatPair(String text) {
        text = text.substring(1, text.length() - 1);
        String[] priceRange = text.split(",");
        Pair<Float, Float> pair = new Pair<Float, Float>(Float.parseFloat(priceRange[0]), Float.parseFloat(priceRange[1]));
        return pair;
    }

    /**
     * Parses the pair, then divides both ends by 10000, so "(1000000,2000000)" gives (100.0,
     * 200.0).
     */
    public static Pair<Float, Float> parseWanPair(String text) {
        Pair<Float, Float> pair = parseFloatPair(text);
        return new Pair<Float, Float>(pair.first / 10000, pair.second / 10000);
    }

    /**
     * Returns null when both ends are 0, which means no range. Otherwise the output uses
     * formatNumber, so (1.5, 2) prints as "(1.5,2)" and can be read back by parseFloatPair.
     */
    public static String formatFloatPair(Pair<Float, Float> pricePair) {
        if (pricePair.first == 0 && pricePair.second == 0)
            return null;
        StringBuilder sb = new StringBuilder();
        sb.append("(").append(formatNumber(pricePair.first)).append(",").append(formatNumber(pricePair.second))
                .append(")");
        return sb.toString();
    }

    /**
     * The inverse of parseWanPair: it multiplies both ends by 10000, so (100, 200) gives
     * "(1000000,2000000)". A pair of (0, 0) gives null.
     */
    public static String formatWanPair(Pair<Float, Float> pricePair) {
        if (pricePair.first == 0 && pricePair.second == 0)
            return null;
        StringBuilder sb = new StringBuilder();
        sb.append("(").append(formatNumber(pricePair.first * 10000)).append(",")
                .append(formatNumber(pricePair.second * 10000)).append(")");
        return sb.toString();
    }

    /**
     * Unlike formatNumber, this keeps grouping separators. In an English locale, 1234.5678901
     * prints as "1,234.56789", because the sixth digit is a trailing zero and is dropped.
     */
    public static String formatPrecise(double number) {
        return getPreciseFormat().format(number);
    }

    /**
     * Codes 0, 1 and 2 map to the whole, part and both rent labels; any other code gives an empty
     * string.
     */
    public static String getRentTypeName(int rentType) {
        switch (rentType) {
            case 0:
                return HouseApp.getInstance().getString(R.string.rent_type_whole);
            case 1:
                return HouseApp.getInstance().getString(R.string.rent_type_part);
            case 2:
                return HouseApp.getInstance().getString(R.string.rent_type_both);
            default:
                return "";
        }
    }

    /**
     * 1 maps to the male label, 2 to the female label, and anything else to an empty string.
     */
    public static String getGenderName(int gender) {
        return gender == 1 ? HouseApp.getInstance().getString(R.string.male) : (gender == 2 ? HouseApp.getInstance()
                .getString(R.string.female) : "");
    }

    /**
     * Needs three "|"-separated parts to fill house_model_fmt, as in "3|2|1". With fewer parts,
     * the index exception is caught and the raw text is returned.
     */
    public static String formatHouseModel(String houseModel) {
        try {
            String[] models = CollectionUtils.split(houseModel, "|");
            return HouseApp.getInstance().getString(R.string.house_model_fmt, models[0], models[1], models[2]);
        } catch (Exception e) {
            e.printStackTrace();
            return CollectionUtils.nullToEmpty(houseModel);
        }
    }

    /**
     * "5/18" gives {5, 18}. A missing second part or a non-integer throws to the caller.
     */
    public static int[] parseSlashInts(String text) {
        String[] ints = text.split("/");
        return new int[]{Integer.parseInt(ints[0]), Integer.parseInt(ints[1])};
    }

    /**
     * Text longer than 8 characters keeps its first four characters and everything from index 8
     * on, so "13812345678" becomes "1381****678". Shorter text is returned unchanged, and null
     * becomes "".
     */
    public static String maskPhoneNumber(String phone) {
        phone = phone == null || phone.length() == 0 ? "" : phone;
        if (phone.length() > 8) {
            phone = phone.substring(0, 4) + "****" + phone.substring(8);
        }
        return phone;
    }

    /**
     * The input must match dateFormat's pattern. On a parse failure, the raw text is returned
     * instead of a relative time.
     */
    public static String formatDateTime(String dateTimeStr) {
        try {
            return TimeUtils.formatTime(dateFormat.parse(dateTimeStr), HouseApp.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return CollectionUtils.nullToEmpty(dateTimeStr);
        }
    }

    /**
     * Keeps the first ten characters, which is the yyyy-MM-dd part of a dateFormat string. Shorter
     * text is returned as is, and null becomes "".
     */
    public static String truncateDate(String dateTimeStr) {
        dateTimeStr = dateTimeStr == null || dateTimeStr.length() == 0 ? "" : dateTimeStr;
        if (dateTimeStr.length() >= 10)
            return dateTimeStr.substring(0, 10);
        return dateTimeStr;
    }

    /**
     * True only when a user is stored, that user's id equals brokerId, status is 0,
     * verifyingStatus is 1 and blockingStatus is not 1. getUser is read from prefs on each call.
     */
    public static boolean isUserEligible(int brokerId, int status, int verifyingStatus, int blockingStatus) {
        return HousePrefs.getUser() != null && HousePrefs.getUser().id() == brokerId
                && status == 0 && verifyingStatus == 1
                && blockingStatus != 1;
    }

    public static boolean canAccess(int brokerId, int status, int verifyingStatus, int blockingStatus) {
        return isUserEligible(brokerId, status, verifyingStatus, blockingStatus);
    }

    /**
     * Produces the same "2梯4户" output as formatBuildingUnit, using string concatenation instead of
     * String.format, and has the same fallback.
     */
    public static String formatBuildingUnitPlain(String buildingUnit) {
        try {
            String[] buildingUnits = CollectionUtils.split(buildingUnit, "/");
            return buildingUnits[0] + "梯" + buildingUnits[1] + "户";
        } catch (Exception e) {
            e.printStackTrace();
            return CollectionUtils.nullToEmpty(buildingUnit);
        }
    }

}
