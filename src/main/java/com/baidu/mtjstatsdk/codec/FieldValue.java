package com.baidu.mtjstatsdk.codec;

import com.resources.table.IntFormatter;
import app.strings2.StringTable;

/**
 * A typed value tagged by kind, with major and minor numbers; formatValue and typeName both switch
 * on kind.
 */
public class FieldValue {
    public short major;
    public byte minor;
    public byte kind;
    public int value;

    /**
     * Scale for each value of bits 4-5. The mantissa keeps its low byte cleared rather than
     * shifted, so index 0 (1/256) gives the upper 24 bits as a whole number.
     */
    private static final float[] SCALES = {1.0f / (1 << 8), 1.0f / (1 << 15), 1.0f / (1 << 23), 1.0f / (1L << 31)};
    /**
     * Indexed by the low four bits of a kind 5 value, which sit below the scale bits read by
     * decodeFloat.
     */
    private static final String[] SUFFIXES = {
            StringTable.eWTMYˏⁱᵔﹳˏﹳʿᵢʻⁱˊˉˈᵔﾞˈsHshD(), StringTable.xXDsqʽˎᴵﹳﹶיˏˊʿᵔˆᵔٴᵔˑﹳudhEL(), StringTable.DgnATˑʿʻﹳٴʾⁱᵢᵢʼˈיˏﾞʻᵎʻxPJFF(),
            StringTable.OgtjdʾˈⁱʻﹶˈʻᵎـʾⁱʼٴʾᴵˑᵢٴˆˑʿﹶﹶᐧyYnnv(), StringTable.ZnIWuــˈˋʾᵔˎיٴʽٴʼᐧﾞhOiZN(), StringTable.JTdiQʼⁱﹶﹶיᵎʿˈٴʽﾞᵔˈᵎˊˉᐧʻᵔⁱᴵﹳFCzwf(),
            "", ""
    };
    private static final String[] ALT_SUFFIXES = {
            StringTable.laXVOﹳʼـʿˉᵢﹶᐧᵎˊVTqzS(), StringTable.rkwMsיʽⁱˑˈᵢᵔʻˑᵎٴﹶˆʼʼboRxO(), "",
            "", "",
            "", "", ""
    };

    // The upper 24 bits hold the mantissa; bits 4-5 select the scale.
    public static float decodeFloat(int packed) {
        // Example: 0x00000310 gives mantissa 0x300 = 768 and index 1, so 768 / 32768 = 0.0234375.
        // The sign is kept because the mask leaves the top bit alone.
        int mantissa = packed & ~0xFF;
        // Masked to 0-3, so it always falls inside SCALES.
        int index = (packed >> 4) & 0x3;
        return mantissa * SCALES[index];
    }

    public int bitWidth() {
        return 8;
    }

    public String formatValue() {
        if (kind == 3) {
            return IntFormatter.format(value);
        }
        if (kind == 2) {
            return String.format(StringTable.EUsQLˉˑʻʿcvVGh(), prefixFor(value), value);
        }
        if (kind == 1) {
            return String.format(StringTable.lxuOvᴵᐧᵢʾᵔˑﾞᵎˏˋﾞˆﹳʻⁱﹶagbBU(), prefixFor(value), value);
        }
        if (kind == 4) {
            // Here value holds raw IEEE-754 float bits, not a packed value.
            return String.valueOf(Float.intBitsToFloat(value));
        }
        if (kind == 17) {
            return String.format(StringTable.DWvwEʾˉʿᵎʼˆﹳˑˊʼﹳﹳ_ʿﹶˈᵔᵎvLKJU(), value);
        }
        if (kind == 18) {
            // Any non-zero value counts as true.
            return value != 0 ? StringTable.KXNDEⁱˏˎיᵢיٴˑיˊˏʽˎﾞיᴵᐧᵔˑʿJlOkm() : StringTable.FQSybˑˈᵢﹶיᵢᴵיˎˈﹶᵎᐧWmjbR();
        }
        if (kind == 5) {
            return Float.toString(decodeFloat(value)) + SUFFIXES[value & 0xF];
        }
        if (kind == 6) {
            return Float.toString(decodeFloat(value)) + ALT_SUFFIXES[value & 0xF];
        }
        // Must come before the 16-31 check, or kinds 28-31 would print as plain decimals.
        if (kind >= 28 && kind <= 31) {
            return String.format(StringTable.SDAkvⁱˈⁱיˈʽʾٴיpiUxS(), value);
        }
        if (kind >= 16 && kind <= 31) {
            return String.valueOf(value);
        }
        // Unknown kinds print both the value and the kind.
        return String.format(StringTable.mysjFˊᵔﾞʼˏﹶﹳʿˉᵎsGqbO(), value, kind);
    }

    /**
     * Kinds with no case give an empty string.
     */
    public String typeName() {
        switch (kind) {
            case 0: return StringTable.vsYuMʽᵎˊˏʿˆʼﹳʿˋˊⁱaDslu();
            case 1: return StringTable.HpYHRʽᵢـʽﾞﾞיﾞNftJE();
            case 2: return StringTable.UDqKkﾞʻˎﾞﹳˎʻhPjZT();
            case 3: return StringTable.SBKIuٴﹳˑʽᐧﹳˑʿⁱⁱᵎˊˑʽARRHT();
            case 4: return StringTable.LvnFBᵔיʿʿﹶٴʿˋzaAUS();
            case 5: return StringTable.DNnyIˈיˑˏʽٴʾﹳˆﹶFplTM();
            case 6: return StringTable.TsfbPٴʽᐧᴵᵢﹳᐧᐧˊˆﾞـⁱˉHJDgy();
            case 16: return StringTable.bmHAwˆˏـʽʿⁱﾞˆˈˋיᵎⁱˎrXumP();
            case 17: return StringTable.CGXkgˆᴵᐧʽʻˈﾞיᴵﹳpFUSC();
            case 18: return StringTable.wnPZrⁱـˊﾞˊˋˊﾞwAvWG();
            case 28: return StringTable.MvRawٴᐧˑᵔﹳˉᵔיʻˊʼIYNvC();
            case 29: return StringTable.QYvMBﹳˊⁱٴٴˉʾᵢˋﹳˉˉˈﹳﹶˈTWPXH();
            case 30: return StringTable.bjTOeʾᐧˑﾞˑᵎˑʽˋˏᵢᵢᴵיʼYZjws();
            case 31: return StringTable.zcWyiˋᵔⁱᐧʽˑﹳˏˑˆיﹳˈﹳיᴵʿـٴˎˎיaPnTx();
            default: return "";
        }
    }

    private static String prefixFor(int val) {
        // The unsigned shift keeps negative values at 128-255, so sign extension can never produce
        // 1.
        int high = val >>> 24;
        if (high == 1) return StringTable.TgVNZˎٴᵎﾞـٴᴵﹶיﾞˉˉʽᴵﾞᴵSrOkK();
        return "";
    }

    @Override
    public String toString() {
        return StringTable.aeJmWˈיˏﹳʻٴᵢˈʿᵎheFrL() + major + StringTable.uRzCPʿﹳﹳʻᐧˋhzITG() + minor + StringTable.rYFOIיˎـٴﹶᴵʽʻˉיˈˊᴵﾞᵎٴᴵˑʼʻlZUbB() + typeName() + StringTable.yjVqCˑᵢˑᵔˋʻˑʽʿˉﾞᴵﹳˉˊᵢיˎˉˎmHadO() + formatValue();
    }
}
