/*
 * Reads device identity once, when the class loads, from android.os.Build constants, the os.arch
 * system property and a parse of /proc/cpuinfo, and answers whether the running device matches
 * known hardware. Static fields initialize in textual order, so the Build values and name tables
 * exist before any query runs. Most device checks pass a name table and one Build value to
 * listContainsStringIgnoreCase, which tests whether that value contains any table entry regardless
 * of case. A few checks use exact equality instead. Several name tables reuse shared board lists,
 * and one is built with concatenate.
 */
package com.evnono.clearvrdecoder.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.evnono.utils.CpuInfo;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class DeviceInfo {
    private static final String MANUFACTURER_NAME_OCULUS = "oculus";

    /**
     * Parsed once when the class loads, and getCpuInfoMap returns this same map afterwards, so an
     * empty map means /proc/cpuinfo could not be read or held no "key: value" lines.
     */
    protected static Map<String, String> cpuInfo = parseCpuInfoMap();
    /**
     * Build values are copied here at class load and never read again, so every getter returns
     * these snapshots.
     */
    protected static final String manufacturer = android.os.Build.MANUFACTURER;
    protected static final String model = android.os.Build.MODEL;
    protected static final String board  = android.os.Build.BOARD;
    protected static final String brand = android.os.Build.BRAND;
    protected static final String device = android.os.Build.DEVICE;
    protected static final String hardware = android.os.Build.HARDWARE;
    protected static final String product = android.os.Build.PRODUCT;
    /**
     * Takes the name of the VERSION_CODES public field whose value equals Constants.SDK_INT, or the
     * number itself when no field matches.
     */
    protected static final String platformVersion = android.os.Build.VERSION.RELEASE + " " + getSdkCodename(Constants.SDK_INT);
    /**
     * Architecture the runtime reports for this process through the os.arch system property;
     * System.getProperty yields null if the property is unset.
     */
    protected static final String applicationArchitecture = System.getProperty("os.arch");

    /**
     * Platform specific quirks
     */
    private static final String[] SAMSUNG_MANUFACTURER_NAMES = { "samsung" };

    private static final String[] SAMSUNG_SM_T713_MODEL_NAMES = { "SM-T713" };
    private static final String[] SAMSUNG_SM_T713_BOARD_NAMES = { "msm8976" };

    // The 2 below reference the AT&T set top box
    private static final String[] BROADCOM_MANUFACTURER_NAMES = { "broadcom" };
    private static final String[] BROADCOM_CYPRESSD_MODEL_NAMES = { "cypressd" };
    
    // The 2 below reference the Oculus (Facebook) Go
    private static final String[] OCULUS_GO_MANUFACTURER_NAMES = { "Oculus" };
    private static final String[] OCULUS_GO_DEVICE_NAMES = { "pacific" };

    private static final String[] OCULUS_QUEST_MANUFACTURER_NAMES = { "Oculus" };
    private static final String[] OCULUS_QUEST_DEVICE_NAMES = { "monterey" };

    private static final String[] LENOVO_P2A42_MODEL_NAMES = { "Lenovo P2a42" };
    private static final String[] LENOVO_P2A42_BOARD_NAMES = { "msm8953" };

    private static final String[] QUALCOMM_SNAPDRAGON_6xx_BOARD_NAMES = {"sd6", "sdm6", "msm8953", "msm8936", "apq8064t", "msm8939", "msm8939v2", "msm8952", "msm8936", "msm8956", "msm8976", "msm8936"};

    private static final String[] TELUS_HMB2213PW22TS_MODEL_NAMES = { "HMB2213PW22TS" };

    private static final String[] SKYWORTH_MANUFACTURER_NAMES = { "Skyworth" };

    private static final String[] SAMSUNG_SM_T850_MODEL_NAMES = { "SM-T580" };

    // Fuzzier names for models and boards... don't make them explicit.
    private static final String[] SAMSUNG_S7_MODEL_FUZZY_NAMES = new String[] {"SM-G93", "SC-02H", "SCV33", "SM-891A"};
    private static final String[] SAMSUNG_S8_MODEL_FUZZY_NAMES = new String[] {"SM-G95"};
    private static final String[] SAMSUNG_S9_MODEL_FUZZY_NAMES = new String[] {"SM-G96"};
    private static final String[] SAMSUNG_S10_MODEL_FUZZY_NAMES = new String[] {"SM-G97"};
    private static final String[] SAMSUNG_S20_MODEL_FUZZY_NAMES = new String[] {"SM-G98"};

    private static final String[] SAMSUNG_TAB_S6_MODEL_FUZZY_NAMES = new String[] {"SM-T860", "SM-T865"};

    private static final String[] EXYNOS_8890_BOARD_NAMES = new String[] {"universal8890", "exynos9890"};
    private static final String[] EXYNOS_8895_BOARD_NAMES = new String[] {"universal8895", "exynos8895"};
    private static final String[] EXYNOS_9810_BOARD_NAMES = new String[] {"universal9810", "exynos9810"};
    private static final String[] EXYNOS_9820_BOARD_NAMES = new String[] {"universal9820", "exynos9820"};
    private static final String[] EXYNOS_9830_BOARD_NAMES = new String[] {"universal9830", "exynos9830"};

    private static final String[] SNAPDRAGON_820_BOARD_NAMES = new String[] {"msm8996", "msm8996au", "APQ8096"};
    private static final String[] SNAPDRAGON_835_BOARD_NAMES = new String[] {"msm8998"};
    private static final String[] SNAPDRAGON_845_BOARD_NAMES = new String[] {"sdm845 "};
    private static final String[] SNAPDRAGON_850_BOARD_NAMES = new String[] {"sdm850"};
    private static final String[] SNAPDRAGON_855_BOARD_NAMES = new String[] {"sdm855"};
    private static final String[] SNAPDRAGON_865_BOARD_NAMES = new String[] {"sdm865", "sm8250"};

    private static final String[] SAMSUNG_S7_EXYNOS_BOARD_NAMES = EXYNOS_8890_BOARD_NAMES;
    private static final String[] SAMSUNG_S7_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_820_BOARD_NAMES;
    private static final String[] SAMSUNG_S8_EXYNOS_BOARD_NAMES = EXYNOS_8895_BOARD_NAMES;
    private static final String[] SAMSUNG_S8_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_835_BOARD_NAMES;
    private static final String[] SAMSUNG_S9_EXYNOS_BOARD_NAMES = EXYNOS_9810_BOARD_NAMES;
    private static final String[] SAMSUNG_S9_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_845_BOARD_NAMES;
    private static final String[] SAMSUNG_S10_EXYNOS_BOARD_NAMES = EXYNOS_9820_BOARD_NAMES;
    /**
     * concatenate joins the two one-entry arrays into {"sdm850", "sdm855"}. This works only
     * because both source arrays are declared, and therefore initialized, above this line;
     * otherwise concatenate would receive null.
     */
    private static final String[] SAMSUNG_S10_SNAPDRAGON_BOARD_NAMES = concatenate(SNAPDRAGON_850_BOARD_NAMES, SNAPDRAGON_855_BOARD_NAMES);

    private static final String[] SAMSUNG_S20_EXYNOS_BOARD_NAMES = EXYNOS_9830_BOARD_NAMES;
    private static final String[] SAMSUNG_S20_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_865_BOARD_NAMES;

    private static final String[] OCULUS_QUEST_MODEL_NAMES = {"Quest"};
    private static final String[] OCULUS_QUEST_BOARD_NAMES = {"monterey"};

    private static final String[] ZTE_A2020N2_PRO_MODEL_NAMES = { "Axon 10 Pro 5G", "ZTE A2020N2 Pro"};
    private static final String[] ZTE_A2020N2_PRO_DEVICE_NAMES = { "P855A21" };

    /**
     * Scans the public fields of Build.VERSION_CODES and returns the name of the first int field
     * whose value equals sdkInt. When nothing matches, for example a level the platform's table
     * does not list, it falls back to the decimal number, so sdkInt 30 with no matching field
     * gives "30".
     */
    private static String getSdkCodename(int sdkInt) {
        for (Field field : android.os.Build.VERSION_CODES.class.getFields()) {
            try {
                // getInt(null) works because the VERSION_CODES constants are static; the type
                // check keeps getInt away from fields it could not read as an int.
                if (field.getType() == int.class && field.getInt(null) == sdkInt) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // Skip fields that cannot be read.
            }
        }
        return String.valueOf(sdkInt);
    }

    /**
     * Any exception while opening or reading is logged and the pairs gathered so far are returned,
     * so a call that returns always gives a map, possibly empty.
     */
    protected static Map<String, String> parseCpuInfoMap()
    {
        Map<String, String> cpuInfoMap = new HashMap<String, String>();
        Scanner s = null;
        try {
            s = new Scanner(new File("/proc/cpuinfo"));
            while (s.hasNextLine()) {
                // Splits each line on ": ", so "processor\t: 0" becomes key "processor" and value
                // "0" after trimming. Lines without that separator, such as blank lines or keys
                // with an empty value, give one piece and are skipped. A value that itself
                // contains ": " keeps only the text before it.
                String[] vals = s.nextLine().split(": ");
                if (vals.length > 1) {
                    // Repeated keys, such as the per-core blocks in cpuinfo, overwrite earlier
                    // entries, so the map keeps the last occurrence of each key.
                    cpuInfoMap.put(vals[0].trim(), vals[1].trim());
                }
            }
        }
        catch (Exception e) {
            Log.e("getCpuInfoMap", Log.getStackTraceString(e));
        }
        finally {
            // Scanner stays null when its constructor threw, for example because the file is
            // missing, so there is nothing to close.
            if (s != null) {
                s.close();
            }
        }
        return cpuInfoMap;
    }

    public static Map<String, String> getCpuInfoMap() {
        return cpuInfo;
    }

    public static String getManufacturer() {
        return manufacturer;
    }

    public static String getModel() {
        return model;
    }

    public static String getHardwareTagIfAvailable() {
        try {
            // Looks up the "manufacturer" key of the parsed cpuinfo map. HashMap.get returns null
            // rather than the empty string when that key is absent, so callers can receive either
            // value.
            return cpuInfo.get("manufacturer");
        }
        catch (Exception e) {
            return "";
        }
    }

    public static String getBoard() {
        return board;
    }

    public static String getBoardInLowerCase() {
        return board.toLowerCase();
    }

    public static String getBrand() {
        return brand;
    }

    public static String getDevice() {
        return device;
    }

    public static String getHardware() {
        return hardware;
    }

    public static String getProduct() {
        return product;
    }

    public static String getPlatformVersion() {
        return platformVersion;
    }

    public static String getApplicationArchitecture() {
        return applicationArchitecture;
    }

    @SuppressLint("DefaultLocale")
    public static String getDeviceInformationAsPrettyString() {
        // Build.VERSION_CODES.BASE is an int, hence %d; every other argument is a String. The
        // SuppressLint covers String.format's use of the default locale.
        return String.format("Model: %s, id: %s, manufacturer: %s, brand: %s, type: %s, user: %s, board: %s, host: %s, fingerprint: %s. Version base: %d, incremental: %s, sdk: %s, release: %s.",
                model,
                android.os.Build.ID,
                manufacturer,
                brand,
                android.os.Build.TYPE, android.os.Build.USER, board, android.os.Build.HOST, android.os.Build.FINGERPRINT, android.os.Build.VERSION_CODES.BASE, android.os.Build.VERSION.INCREMENTAL, android.os.Build.VERSION.SDK, android.os.Build.VERSION.RELEASE);
    }

    /**
     * Returns true when compareValue contains any list entry as a substring, with both sides
     * lower-cased. Example: model "SM-G960F" becomes "sm-g960f", which contains "sm-g96", so
     * getIsSamsungS9 is true. A null compareValue throws NullPointerException.
     */
    private static boolean listContainsStringIgnoreCase(List<String> list, String compareValue){
        for(String name : list) {
            if(compareValue.toLowerCase().contains(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of these four wrappers turns the array into a list and compares it with one Build
     * field. The board variant lower-cases first, which listContainsStringIgnoreCase also does.
     */
    public static boolean getIsManufacturerInListIgnoreCase(String[] nameList) {
        List<String> manufacturerNames = Arrays.asList(nameList);
        return listContainsStringIgnoreCase(manufacturerNames, getManufacturer());
    }

    public static boolean getIsDeviceNameInListIgnoreCase(String[] nameList) {
        List<String> deviceNames = Arrays.asList(nameList);
        return listContainsStringIgnoreCase(deviceNames, getDevice());
    }

    public static boolean getIsModelInListIgnoreCase(String[] nameList) {
        List<String> modelNames = Arrays.asList(nameList);
        return listContainsStringIgnoreCase(modelNames, getModel());
    }

    public static boolean getIsBoardInListIgnoreCase(String[] nameList) {
        List<String> boardNames = Arrays.asList(nameList);
        return listContainsStringIgnoreCase(boardNames, getBoardInLowerCase());
    }

    public static boolean getIsATTSetTopBox() {
        // Both the manufacturer and the model must contain their names; a matching manufacturer
        // alone returns false.
        return getIsManufacturerInListIgnoreCase(BROADCOM_MANUFACTURER_NAMES) && getIsModelInListIgnoreCase(BROADCOM_CYPRESSD_MODEL_NAMES);
    }


    public static boolean getHasMaliT830Gpu() {
        // Whole-string comparison ignoring case, so a GPU name with any extra text does not match,
        // unlike the substring checks.
        return CpuInfo.getGpuName().equalsIgnoreCase("ARM Mali-T830");
    }

    public static boolean getIsOculusGo() {
        return getIsManufacturerInListIgnoreCase(OCULUS_GO_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_GO_DEVICE_NAMES);
    }

    public static boolean getIsOculusQuest() {
        return getIsManufacturerInListIgnoreCase(OCULUS_QUEST_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_QUEST_DEVICE_NAMES);
    }

    /**
     * both model AND board match the given ones, case insensitive
     */
    private static boolean getIsModelAndHasBoardIgnoreCase(String[] modelNames, final String[] boardNames) {
        return getIsModelInListIgnoreCase(modelNames) && getIsBoardInListIgnoreCase(boardNames);
    }

    public static boolean getIsSMT713() {
        // All three substring matches are required: manufacturer, model and board.
        return getIsManufacturerInListIgnoreCase(SAMSUNG_MANUFACTURER_NAMES) && getIsModelInListIgnoreCase(SAMSUNG_SM_T713_MODEL_NAMES) && getIsBoardInListIgnoreCase(SAMSUNG_SM_T713_BOARD_NAMES);
    }

    public static boolean getIsTelusHMB2213PW22TS() {
        return getIsModelInListIgnoreCase(TELUS_HMB2213PW22TS_MODEL_NAMES);
    }

    /**
     * Unlike the other checks, this one uses exact list membership rather than substring matching.
     * Board "MSM8953" lower-cases to "msm8953" and matches, but "sdm660" does not match the "sdm6"
     * entry.
     */
    public static boolean getHasSnapdragon6XXSOC() {
        List<String> boardNames = Arrays.asList(QUALCOMM_SNAPDRAGON_6xx_BOARD_NAMES);
        return boardNames.contains(getBoard().toLowerCase());
    }

    public static boolean getIsSkyworthManufacturer() {
        return getIsManufacturerInListIgnoreCase(SKYWORTH_MANUFACTURER_NAMES);
    }

    public static boolean getSMT580() {
        return getIsModelInListIgnoreCase(SAMSUNG_SM_T850_MODEL_NAMES);
    }

    public static boolean getIsOculusDevice()
    {
        // Exact match after trimming and lower-casing, so " Oculus " matches, but a manufacturer
        // string that merely contains "oculus" does not.
        return (getManufacturer().toLowerCase().trim().equals(MANUFACTURER_NAME_OCULUS));
    }

    /**
     * These Samsung checks are package-private and test the model alone, so "SM-G950F" counts as
     * an S8 whatever its board or manufacturer.
     */
    static boolean getIsSamsungS8() {
        return getIsModelInListIgnoreCase(SAMSUNG_S8_MODEL_FUZZY_NAMES);
    }

    static boolean getIsSamsungS9() {
        return getIsModelInListIgnoreCase(SAMSUNG_S9_MODEL_FUZZY_NAMES);
    }

    static boolean getIsSamsungS10() {
        return getIsModelInListIgnoreCase(SAMSUNG_S10_MODEL_FUZZY_NAMES);
    }

    static boolean getIsSamsungS20() { return getIsModelInListIgnoreCase(SAMSUNG_S20_MODEL_FUZZY_NAMES); }

    /**
     * Matches on Build.DEVICE rather than on the model names listed beside it.
     */
    static boolean getIsP855A21() { return getIsDeviceNameInListIgnoreCase(ZTE_A2020N2_PRO_DEVICE_NAMES); }

    // Concatenates two arrays into a new array of the most general common component type.
    @SuppressWarnings("unchecked")
    private static <T> T concatenate(T a, T b) {
        // T is unchecked at compile time, so this runtime test, together with the component-type
        // test below, is what keeps the array copies and the final cast valid.
        if (!a.getClass().isArray() || !b.getClass().isArray()) {
            throw new IllegalArgumentException();
        }

        Class<?> resCompType;
        Class<?> aCompType = a.getClass().getComponentType();
        Class<?> bCompType = b.getClass().getComponentType();

        // The result takes whichever component type can hold both arrays: String[] with String[]
        // gives String[], and Integer[] with Number[] gives Number[]. Unrelated types, or two
        // different primitive types, throw.
        if (aCompType.isAssignableFrom(bCompType)) {
            resCompType = aCompType;
        } else if (bCompType.isAssignableFrom(aCompType)) {
            resCompType = bCompType;
        } else {
            throw new IllegalArgumentException();
        }

        int aLen = Array.getLength(a);
        int bLen = Array.getLength(b);

        @SuppressWarnings("unchecked")
        T result = (T) Array.newInstance(resCompType, aLen + bLen);
        System.arraycopy(a, 0, result, 0, aLen);
        // b is copied after the first aLen slots, so the result lists a's elements first, then
        // b's.
        System.arraycopy(b, 0, result, aLen, bLen);

        return result;
    }
}
