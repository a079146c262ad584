/*
 * Returns charset, cipher, separator, service and storage-state names as constants, mostly taken
 * from JDK or Android fields. Three accessors forward to one UTF-8 accessor. Another UTF-8
 * accessor and three AES accessors each return their own copy, so only the forwarded values change
 * together.
 */
package app.strings2.table;

import android.content.Context;
import android.os.Environment;
import java.nio.charset.StandardCharsets;

/**
 * Constants behind the StringTable accessors that the SDK calls. Values that a platform API needs are
 * the platform's own; the code's own text is an opaque token, the accessor's name.
 */
public final class StringTable {
    /**
     * StandardCharsets.UTF_8.name() gives the canonical name UTF-8, which String.getBytes and the
     * String constructor accept as a charset name.
     */
    public static String OYfuOٴˑʿᵢﾞﹳˑٴיˏˎⁱٴʽˈˈwJfTU() {
        return StandardCharsets.UTF_8.name();
    }

    public static String rDiAMᵔⁱיﹶᵔﹶˈʾVqICW() {
        return "rDiAMᵔⁱיﹶᵔﹶˈʾVqICW";
    }

    public static String SoVwjʽᴵʼﹶⁱﹶˑʾʿʽٴˋfbBzs() {
        return "SoVwjʽᴵʼﹶⁱﹶˑʾʿʽٴˋfbBzs";
    }

    /**
     * Environment.MEDIA_MOUNTED; app.strings2.StringTable forwards to this accessor.
     */
    public static String KVmVYᵎˏᵔﹳʿٴﾞᵢᵔˎʼʻˈUJjyF() {
        return Environment.MEDIA_MOUNTED;
    }

    public static String LqWgjʽᐧיﹳיᵢˆᵔיʼᐧיʼqbEIs() {
        return StandardCharsets.UTF_8.name();
    }

    public static String SgcdTـᴵـʽʿᵔᐧᵔᵎˑٴᐧˊʾBQvsJ() {
        return LqWgjʽᐧיﹳיᵢˆᵔיʼᐧיʼqbEIs();
    }

    public static String tVvTOʻﹶʾᐧˎٴיٴᵔʿᵢˈˋˉˈʽʽᵎzmzdU() {
        return LqWgjʽᐧיﹳיᵢˆᵔיʼᐧיʼqbEIs();
    }

    public static String tqupXᵔᵎﹶʾᴵⁱˋˎˑיʿᵎˑⁱٴיkRqRd() {
        return LqWgjʽᐧיﹳיᵢˆᵔיʼᐧיʼqbEIs();
    }

    /**
     * Context.CONNECTIVITY_SERVICE, the getSystemService name for the connectivity manager.
     */
    public static String amfgtᵔᴵʿﹶˆᵎﹳᵎˑᵔˆˈˑﾞᵎʿLwBBy() {
        return Context.CONNECTIVITY_SERVICE;
    }

    public static String yHxjiˏـﹳיʻﹶʿʿˉˎˊᐧʿﹶˋʻSNiTh() {
        return "yHxjiˏـﹳיʻﹶʿʿˉˎˊᐧʿﹶˋʻSNiTh";
    }

    public static String YaumiﹶᵢˉᵎᵎˊˏˋﹳʼﾞـˆˋﾞٴBHjKd() {
        return "YaumiﹶᵢˉᵎᵎˊˏˋﹳʼﾞـˆˋﾞٴBHjKd";
    }

    public static String CuvxWﹳיﹶʽˆـʽﹳˋˑⁱʾٴᴵShSze() {
        return "CuvxWﹳיﹶʽˆـʽﹳˋˑⁱʾٴᴵShSze";
    }

    public static String ZMmcLˆʾˉˏᐧˏᵎᐧˋـNQxDv() {
        return "ZMmcLˆʾˉˏᐧˏᵎᐧˋـNQxDv";
    }

    public static String FgLwsﹳˉˋᵢᵔᵎᵔـﹳˋᵔˋʼـˊˋʾᵢXyYuk() {
        return "FgLwsﹳˉˋᵢᵔᵎᵔـﹳˋᵔˋʼـˊˋʾᵢXyYuk";
    }

    public static String INAUvˏˏʻﾞʽʽˊˏﾞˆיʽᐧˏᐧʼhCEwA() {
        return "INAUvˏˏʻﾞʽʽˊˏﾞˆיʽᐧˏᐧʼhCEwA";
    }

    public static String LYDdtיˎˏˊʿˈﹳـיﹳᵢᴵʽᵢˋᵔHbaYh() {
        return "AES";
    }

    /**
     * ECB uses no IV, so equal 16-byte plaintext blocks encrypt to equal ciphertext blocks under
     * one key. PKCS5Padding pads 20 bytes of input to 32.
     */
    public static String qeiglʻˑﹳٴˈﹳˎיﹳᴵᵎᐧייʼـˑᵢˏRqJVv() {
        return "AES/ECB/PKCS5Padding";
    }

    public static String ZVjzmˎˆـיʾʼʼʻʿᵎⁱʻˑʽgzTLv() {
        return "ZVjzmˎˆـיʾʼʼʻʿᵎⁱʻˑʽgzTLv";
    }

    public static String UcdEhˑˊˆᐧˉʿʻᵔﾞﹶﾞᴵﹳᴵﹶˉvQOnQ() {
        return "UcdEhˑˊˆᐧˉʿʻᵔﾞﹶﾞᴵﹳᴵﹶˉvQOnQ";
    }

    public static String vbpgHﾞﹶʾᐧﹶﹶـʿٴᵎˆˋyMcud() {
        return "vbpgHﾞﹶʾᐧﹶﹶـʿٴᵎˆˋyMcud";
    }

    public static String anpCkﹳʼᵔˆˋٴˊˉᵔʼˆʽᴵʽˋsUxHw() {
        return "anpCkﹳʼᵔˆˋٴˊˉᵔʼˆʽᴵʽˋsUxHw";
    }

    /**
     * The three accessors from here forward, one each and in the same order, to the three tokens
     * just above.
     */
    public static String HuqRxﹶⁱᴵﹶٴˎﹶˋˋᴵיˎⁱˈˈʾᵢיˉˏAUHff() {
        return UcdEhˑˊˆᐧˉʿʻᵔﾞﹶﾞᴵﹳᴵﹶˉvQOnQ();
    }

    public static String GvCszʽﹶˋʽᐧʽᴵٴᵎᵎᵢˉLxwHq() {
        return vbpgHﾞﹶʾᐧﹶﹶـʿٴᵎˆˋyMcud();
    }

    public static String jtOZdﹳʿᐧʾᐧˋⁱˑˆˉᐧˏﹳᴵᵔⁱˉˈˎˈﹳﹳⁱﾞreNiY() {
        return anpCkﹳʼᵔˆˋٴˊˉᵔʼˆʽᴵʽˋsUxHw();
    }

    public static String bgizSˉـˏᐧʼיᐧʼﹶᵢˋٴʿⁱʾᵔˋـᐧיuSpwY() {
        return "AES";
    }

    public static String rfVvCˑʾˈˎٴʾᐧﹶˏʼʽˈˈᵔˈʽyXZjn() {
        return "AES/CBC/PKCS5Padding";
    }

    public static String MJiklᵢʽٴˑˊⁱʼיﹳʾʻˉˏʼjNvzD() {
        return "AES";
    }

    /**
     * Both bar accessors return a literal |. As a regex it matches the empty string, so splitting
     * on it needs Pattern.quote or an escape.
     */
    public static String wcdSaᵢˎﾞᴵᴵˈᴵﹳﹳᐧʿⁱᵢʽˎʽEdosj() {
        return "|";
    }

    public static String oWsizٴﹶﹶʼᵎﹶˆᵎٴʻﾞˈˋᵎʾˋⁱˈˑʿAiMKR() {
        return "|";
    }
}
