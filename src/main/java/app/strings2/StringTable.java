/*
 * Serves cipher names, SQL text, log labels and hex format patterns as constants, with a few
 * accessors forwarding to others so their values stay equal. The SQL block is the one place where
 * values are tied together by text instead of by calls: the CREATE TABLE literal spells out the
 * table and column tokens that separate accessors also return. Forwarding runs only one way and
 * holds no state, so call order does not matter. One accessor reaches into app.strings2.table for
 * the mounted storage state.
 */
package app.strings2;

/**
 * Constants behind the StringTable accessors that the SDK calls. Values that a platform API needs are
 * the platform's own; the code's own text is an opaque token, the accessor's name.
 */
public final class StringTable {
    /**
     * AES as a bare algorithm name, the form SecretKeySpec and KeyGenerator take. The next
     * accessor gives the full Cipher transformation.
     */
    public static String HHnkHᴵʻﾞˏʽـˆʾﹳᵎˊˑᵎODvmG() {
        return "AES";
    }

    /**
     * CBC needs a 16-byte IV to decrypt, and PKCS5Padding pads to whole 16-byte blocks. Twenty
     * bytes of input become 32 bytes of ciphertext, and exactly 16 bytes also become 32, because a
     * full padding block is added.
     */
    public static String JnKbmᴵⁱٴˉᴵיᵔــʽˑʿⁱﹳˋﹳٴˆﹶᵢʾˈﾞˊHUljR() {
        return "AES/CBC/PKCS5Padding";
    }

    /**
     * This accessor and the next one forward to the two above, so the algorithm and the
     * transformation stay identical under either name.
     */
    public static String ASJzkʽᵔʼٴʾˆʽᵢיـⁱᵔʼـᐧٴCNdjB() {
        return HHnkHᴵʻﾞˏʽـˆʾﹳᵎˊˑᵎODvmG();
    }

    public static String YZhYJٴʿˑʻיﾞʻʼˆˉᵎˑeZiBV() {
        return JnKbmᴵⁱٴˉᴵיᵔــʽˑʿⁱﹳˋﹳٴˆﹶᵢʾˈﾞˊHUljR();
    }

    /**
     * Table name token; it appears again, written out, inside the CREATE TABLE text below.
     */
    public static String BYGcGʻˑʿᐧˈـˎʾᵔˉˋᐧˎˋᵔיJFPmy() {
        return "BYGcGʻˑʿᐧˈـˎʾᵔˉˋᐧˎˋᵔיJFPmy";
    }

    /**
     * Creates the table only when it is absent, so running it again is harmless, but an existing
     * table keeps its old columns if this text changes. Table and column names are written into
     * the literal rather than built from their accessors, so renaming a token also means editing
     * this string. SQLite does not enforce the 256 in VARCHAR(256) as a length limit.
     */
    public static String XCuipﹶᐧⁱᵎʽﹳˑʼˈˉˎـˑʿˈﹶjakbX() {
        return "CREATE TABLE IF NOT EXISTS BYGcGʻˑʿᐧˈـˎʾᵔˉˋᐧˎˋᵔיJFPmy (KWpCRʽˏᵢᵔˏʻˆˏˉᴵⁱʻᴵTcaaz INTEGER PRIMARY KEY AUTOINCREMENT, gBEknˊˑʿʻʼᵔٴˑˉʻqmKab VARCHAR(256), SBLGeﾞʻʻˑʼʾˈᐧʻʻʾﹳⁱʼـᵢUKLDZ VARCHAR(256))";
    }

    /**
     * Forwards to the primary-key column accessor. The next two forwarders map to the two VARCHAR
     * columns, in the order those columns appear in the table.
     */
    public static String JtOnbˈᵎᐧʼﹶʼˆˆˈﹳʿᵢᵔـˋˊᐧﹶcRRzz() {
        return KWpCRʽˏᵢᵔˏʻˆˏˉᴵⁱʻᴵTcaaz();
    }

    public static String gBEknˊˑʿʻʼᵔٴˑˉʻqmKab() {
        return "gBEknˊˑʿʻʼᵔٴˑˉʻqmKab";
    }

    public static String SBLGeﾞʻʻˑʼʾˈᐧʻʻʾﹳⁱʼـᵢUKLDZ() {
        return "SBLGeﾞʻʻˑʼʾˈᐧʻʻʾﹳⁱʼـᵢUKLDZ";
    }

    public static String KWpCRʽˏᵢᵔˏʻˆˏˉᴵⁱʻᴵTcaaz() {
        return "KWpCRʽˏᵢᵔˏʻˆˏˉᴵⁱʻᴵTcaaz";
    }

    public static String nXFadˆᵔˎᵎʽˊᵢﹶUztml() {
        return gBEknˊˑʿʻʼᵔٴˑˉʻqmKab();
    }

    public static String CmUwaٴﹳᴵˎﹳᵎˈﹶˏـʼʻﹳˋʿˉᵎʼⁱיDMbhu() {
        return SBLGeﾞʻʻˑʼʾˈᐧʻʻʾﹳⁱʼـᵢUKLDZ();
    }

    /**
     * Resolves to Environment.MEDIA_MOUNTED through the table package. That is the state
     * Environment.getExternalStorageState reports when external storage is readable and writable.
     */
    public static String NUqyQˆﹳᵢʼـʻˎـˉᵔdWrCf() {
        return app.strings2.table.StringTable.KVmVYᵎˏᵔﹳʿٴﾞᵢᵔˎʼʻˈUJjyF();
    }

    public static String bOogYᵔיﹳʾˊˋʼᴵⁱᐧʽʾacrQe() {
        return "bOogYᵔיﹳʾˊˋʼᴵⁱᐧʽʾacrQe";
    }

    public static String bouTuʿˊˊʿʻﹳˋﹶﹳᵢʼˆˑʻᴵˎbFbZP() {
        return "bouTuʿˊˊʿʻﹳˋﹶﹳᵢʼˆˑʻᴵˎbFbZP";
    }

    public static String csanPﾞᐧˊﹳיˈﹳיʻˑˆᵎpWjHe() {
        return "csanPﾞᐧˊﹳיˈﹳיʻˑˆᵎpWjHe";
    }

    public static String ADcrdיᵔʿˋˆٴʿˊⁱʿʿـʻﾞˎʻMUVzp() {
        return "ADcrdיᵔʿˋˆٴʿˊⁱʿʿـʻﾞˎʻMUVzp";
    }

    public static String hgjFMᵔʿﹳﹳᵔᵔـᵔᵔˈʿdbogO() {
        return "hgjFMᵔʿﹳﹳᵔᵔـᵔᵔˈʿdbogO";
    }

    /**
     * Ends with a space so a table name can follow by plain concatenation. With the table token
     * above, it forms a count query that returns a single row.
     */
    public static String OEatmˎʼᐧיﹶˊיﹳﹳˑⁱˈˑᵢˏˋⁱﾞnWJzh() {
        return "SELECT COUNT(*) FROM ";
    }

    /**
     * Every accessor from here down to the batch keys returns its own name and contains no format
     * specifier. A % sign would be needed before any of them could take arguments in
     * String.format.
     */
    public static String reportLogBegin() {
        return "reportLogBegin";
    }

    public static String reportLogFlag() {
        return "reportLogFlag";
    }

    public static String reportLogSend() {
        return "reportLogSend";
    }

    public static String reportLogSkipped() {
        return "reportLogSkipped";
    }

    public static String reportLogDeferred() {
        return "reportLogDeferred";
    }

    public static String reportLogEnd() {
        return "reportLogEnd";
    }

    public static String firstCheckBegin() {
        return "firstCheckBegin";
    }

    public static String firstCheckNowLabel() {
        return "firstCheckNowLabel";
    }

    public static String firstCheckLastLabel() {
        return "firstCheckLastLabel";
    }

    public static String firstCheckIntervalLabel() {
        return "firstCheckIntervalLabel";
    }

    public static String firstCheckDueLog() {
        return "firstCheckDueLog";
    }

    public static String secondCheckBegin() {
        return "secondCheckBegin";
    }

    public static String secondCheckNowLabel() {
        return "secondCheckNowLabel";
    }

    public static String secondCheckLastLabel() {
        return "secondCheckLastLabel";
    }

    public static String secondCheckIntervalLabel() {
        return "secondCheckIntervalLabel";
    }

    public static String secondCheckDueLog() {
        return "secondCheckDueLog";
    }

    public static String thirdCheckNowLabel() {
        return "thirdCheckNowLabel";
    }

    public static String thirdCheckLastLabel() {
        return "thirdCheckLastLabel";
    }

    public static String thirdCheckIntervalLabel() {
        return "thirdCheckIntervalLabel";
    }

    public static String thirdCheckDueLog() {
        return "thirdCheckDueLog";
    }

    public static String fourthCheckBegin() {
        return "fourthCheckBegin";
    }

    public static String fourthCheckNowLabel() {
        return "fourthCheckNowLabel";
    }

    public static String fourthCheckLastLabel() {
        return "fourthCheckLastLabel";
    }

    public static String fourthCheckIntervalLabel() {
        return "fourthCheckIntervalLabel";
    }

    public static String fourthCheckDueLog() {
        return "fourthCheckDueLog";
    }

    public static String fifthCheckBegin() {
        return "fifthCheckBegin";
    }

    public static String fifthCheckNowLabel() {
        return "fifthCheckNowLabel";
    }

    public static String fifthCheckLastLabel() {
        return "fifthCheckLastLabel";
    }

    public static String fifthCheckIntervalLabel() {
        return "fifthCheckIntervalLabel";
    }

    public static String fifthCheckDueLog() {
        return "fifthCheckDueLog";
    }

    public static String sendInfoLabel() {
        return "sendInfoLabel";
    }

    public static String infoKey() {
        return "infoKey";
    }

    public static String extraLog() {
        return "extraLog";
    }

    public static String extraKey() {
        return "extraKey";
    }

    public static String firstBatchLog() {
        return "firstBatchLog";
    }

    public static String firstBatchKey() {
        return "firstBatchKey";
    }

    public static String secondBatchLog() {
        return "secondBatchLog";
    }

    public static String secondBatchKey() {
        return "secondBatchKey";
    }

    public static String thirdBatchLog() {
        return "thirdBatchLog";
    }

    public static String thirdBatchKey() {
        return "thirdBatchKey";
    }

    public static String fourthBatchLog() {
        return "fourthBatchLog";
    }

    public static String fourthBatchKey() {
        return "fourthBatchKey";
    }

    public static String fifthBatchLog() {
        return "fifthBatchLog";
    }

    public static String fifthBatchKey() {
        return "fifthBatchKey";
    }

    public static String totalSizeLabel() {
        return "totalSizeLabel";
    }

    public static String uploadKey() {
        return "uploadKey";
    }

    public static String dueLastLabel() {
        return "dueLastLabel";
    }

    public static String dueNowLabel() {
        return "dueNowLabel";
    }

    public static String dueIntervalLabel() {
        return "dueIntervalLabel";
    }

    public static String notDueLastLabel() {
        return "notDueLastLabel";
    }

    public static String notDueNowLabel() {
        return "notDueNowLabel";
    }

    public static String notDueIntervalLabel() {
        return "notDueIntervalLabel";
    }

    /**
     * Legacy and current values come in pairs with different tokens, so an old entry and a new
     * entry never compare equal.
     */
    public static String firstValueLegacy() {
        return "firstValueLegacy";
    }

    public static String firstValue() {
        return "firstValue";
    }

    public static String secondValueLegacy() {
        return "secondValueLegacy";
    }

    public static String secondValue() {
        return "secondValue";
    }

    public static String eWTMYˏⁱᵔﹳˏﹳʿᵢʻⁱˊˉˈᵔﾞˈsHshD() {
        return "eWTMYˏⁱᵔﹳˏﹳʿᵢʻⁱˊˉˈᵔﾞˈsHshD";
    }

    public static String xXDsqʽˎᴵﹳﹶיˏˊʿᵔˆᵔٴᵔˑﹳudhEL() {
        return "xXDsqʽˎᴵﹳﹶיˏˊʿᵔˆᵔٴᵔˑﹳudhEL";
    }

    public static String DgnATˑʿʻﹳٴʾⁱᵢᵢʼˈיˏﾞʻᵎʻxPJFF() {
        return "DgnATˑʿʻﹳٴʾⁱᵢᵢʼˈיˏﾞʻᵎʻxPJFF";
    }

    public static String OgtjdʾˈⁱʻﹶˈʻᵎـʾⁱʼٴʾᴵˑᵢٴˆˑʿﹶﹶᐧyYnnv() {
        return "OgtjdʾˈⁱʻﹶˈʻᵎـʾⁱʼٴʾᴵˑᵢٴˆˑʿﹶﹶᐧyYnnv";
    }

    public static String ZnIWuــˈˋʾᵔˎיٴʽٴʼᐧﾞhOiZN() {
        return "ZnIWuــˈˋʾᵔˎיٴʽٴʼᐧﾞhOiZN";
    }

    public static String JTdiQʼⁱﹶﹶיᵎʿˈٴʽﾞᵔˈᵎˊˉᐧʻᵔⁱᴵﹳFCzwf() {
        return "JTdiQʼⁱﹶﹶיᵎʿˈٴʽﾞᵔˈᵎˊˉᐧʻᵔⁱᴵﹳFCzwf";
    }

    public static String laXVOﹳʼـʿˉᵢﹶᐧᵎˊVTqzS() {
        return "laXVOﹳʼـʿˉᵢﹶᐧᵎˊVTqzS";
    }

    public static String rkwMsיʽⁱˑˈᵢᵔʻˑᵎٴﹶˆʼʼboRxO() {
        return "rkwMsיʽⁱˑˈᵢᵔʻˑᵎٴﹶˆʼʼboRxO";
    }

    /**
     * Formats a string followed by an int as eight-digit, zero-padded lowercase hex. ("id", 255)
     * gives id000000ff, and ("id", -1) gives idffffffff, because %x prints a negative int in its
     * unsigned 32-bit form. The width of 8 is a minimum, so the long 0x123456789 gives nine hex
     * digits.
     */
    public static String EUsQLˉˑʻʿcvVGh() {
        return "%s%08x";
    }

    /**
     * Same pattern as the accessor above but written out separately, so editing one does not
     * change the other.
     */
    public static String lxuOvᴵᐧᵢʾᵔˑﾞᵎˏˋﾞˆﹳʻⁱﹶagbBU() {
        return "%s%08x";
    }

    /**
     * 255 gives 0x000000ff. The 0x is literal text, not the # flag, so the width of 8 counts
     * digits only.
     */
    public static String DWvwEʾˉʿᵎʼˆﹳˑˊʼﹳﹳ_ʿﹶˈᵔᵎvLKJU() {
        return "0x%08x";
    }

    public static String KXNDEⁱˏˎיᵢיٴˑיˊˏʽˎﾞיᴵᐧᵔˑʿJlOkm() {
        return "KXNDEⁱˏˎיᵢיٴˑיˊˏʽˎﾞיᴵᐧᵔˑʿJlOkm";
    }

    public static String FQSybˑˈᵢﹶיᵢᴵיˎˈﹶᵎᐧWmjbR() {
        return "FQSybˑˈᵢﹶיᵢᴵיˎˈﹶᵎᐧWmjbR";
    }

    /**
     * 255 gives #000000ff; here too the # is literal text in front of eight digits.
     */
    public static String SDAkvⁱˈⁱיˈʽʾٴיpiUxS() {
        return "#%08x";
    }

    /**
     * Takes a hex value and then a decimal: (255, 7) gives 000000ff 7. Both arguments must be
     * integral types, or String.format throws IllegalFormatConversionException.
     */
    public static String mysjFˊᵔﾞʼˏﹶﹳʿˉᵎsGqbO() {
        return "%08x %d";
    }

    public static String vsYuMʽᵎˊˏʿˆʼﹳʿˋˊⁱaDslu() {
        return "vsYuMʽᵎˊˏʿˆʼﹳʿˋˊⁱaDslu";
    }

    public static String HpYHRʽᵢـʽﾞﾞיﾞNftJE() {
        return "HpYHRʽᵢـʽﾞﾞיﾞNftJE";
    }

    public static String UDqKkﾞʻˎﾞﹳˎʻhPjZT() {
        return "UDqKkﾞʻˎﾞﹳˎʻhPjZT";
    }

    public static String SBKIuٴﹳˑʽᐧﹳˑʿⁱⁱᵎˊˑʽARRHT() {
        return "SBKIuٴﹳˑʽᐧﹳˑʿⁱⁱᵎˊˑʽARRHT";
    }

    public static String LvnFBᵔיʿʿﹶٴʿˋzaAUS() {
        return "LvnFBᵔיʿʿﹶٴʿˋzaAUS";
    }

    public static String DNnyIˈיˑˏʽٴʾﹳˆﹶFplTM() {
        return "DNnyIˈיˑˏʽٴʾﹳˆﹶFplTM";
    }

    public static String TsfbPٴʽᐧᴵᵢﹳᐧᐧˊˆﾞـⁱˉHJDgy() {
        return "TsfbPٴʽᐧᴵᵢﹳᐧᐧˊˆﾞـⁱˉHJDgy";
    }

    public static String bmHAwˆˏـʽʿⁱﾞˆˈˋיᵎⁱˎrXumP() {
        return "bmHAwˆˏـʽʿⁱﾞˆˈˋיᵎⁱˎrXumP";
    }

    public static String CGXkgˆᴵᐧʽʻˈﾞיᴵﹳpFUSC() {
        return "CGXkgˆᴵᐧʽʻˈﾞיᴵﹳpFUSC";
    }

    public static String wnPZrⁱـˊﾞˊˋˊﾞwAvWG() {
        return "wnPZrⁱـˊﾞˊˋˊﾞwAvWG";
    }

    public static String MvRawٴᐧˑᵔﹳˉᵔיʻˊʼIYNvC() {
        return "MvRawٴᐧˑᵔﹳˉᵔיʻˊʼIYNvC";
    }

    public static String QYvMBﹳˊⁱٴٴˉʾᵢˋﹳˉˉˈﹳﹶˈTWPXH() {
        return "QYvMBﹳˊⁱٴٴˉʾᵢˋﹳˉˉˈﹳﹶˈTWPXH";
    }

    public static String bjTOeʾᐧˑﾞˑᵎˑʽˋˏᵢᵢᴵיʼYZjws() {
        return "bjTOeʾᐧˑﾞˑᵎˑʽˋˏᵢᵢᴵיʼYZjws";
    }

    public static String zcWyiˋᵔⁱᐧʽˑﹳˏˑˆיﹳˈﹳיᴵʿـٴˎˎיaPnTx() {
        return "zcWyiˋᵔⁱᐧʽˑﹳˏˑˆיﹳˈﹳיᴵʿـٴˎˎיaPnTx";
    }

    public static String TgVNZˎٴᵎﾞـٴᴵﹶיﾞˉˉʽᴵﾞᴵSrOkK() {
        return "TgVNZˎٴᵎﾞـٴᴵﹶיﾞˉˉʽᴵﾞᴵSrOkK";
    }

    public static String aeJmWˈיˏﹳʻٴᵢˈʿᵎheFrL() {
        return "aeJmWˈיˏﹳʻٴᵢˈʿᵎheFrL";
    }

    public static String uRzCPʿﹳﹳʻᐧˋhzITG() {
        return "uRzCPʿﹳﹳʻᐧˋhzITG";
    }

    public static String rYFOIיˎـٴﹶᴵʽʻˉיˈˊᴵﾞᵎٴᴵˑʼʻlZUbB() {
        return "rYFOIיˎـٴﹶᴵʽʻˉיˈˊᴵﾞᵎٴᴵˑʼʻlZUbB";
    }

    public static String yjVqCˑᵢˑᵔˋʻˑʽʿˉﾞᴵﹳˉˊᵢיˎˉˎmHadO() {
        return "yjVqCˑᵢˑᵔˋʻˑʽʿˉﾞᴵﹳˉˊᵢיˎˉˎmHadO";
    }
}
