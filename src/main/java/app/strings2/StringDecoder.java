/*
 * A stateless table of string constants, exposed as static methods of a nested class. Nothing is
 * cached or computed beyond plain returns, so calls may happen in any order and from any thread.
 * Values come in three kinds: literal tokens; names that the JDK or Android understand, such as
 * digest and cipher algorithms, a jar manifest attribute and a system service; and forwarding
 * accessors that return another accessor's value. Forwarding keeps pairs such as load and save
 * keys, or write and read keys, equal. A change to the target accessor therefore moves every
 * accessor that forwards to it.
 */
package app.strings2;

import android.content.Context;

import java.util.jar.Attributes;

/**
 * Constants behind the StringTable accessors that the SDK calls. Values that a platform API needs are
 * the platform's own; the code's own text is an opaque token, the accessor's name.
 */
public final class StringDecoder {
    /**
     * Referenced from outside as StringDecoder.StringTable. Other classes in app.strings2 that
     * write a bare StringTable get the top-level class of that name, not this nested one, and
     * app.strings2.table holds a third class with the same simple name, so imports must pick the
     * right one.
     */
    public static final class StringTable {
        /**
         * The five action keys return distinct tokens, so no two of them collide when used side by
         * side as keys of one map or record.
         */
        public static String actionNameKey() {
            return "actionNameKey";
        }

        public static String actionLevelKey() {
            return "actionLevelKey";
        }

        public static String actionValueKey() {
            return "actionValueKey";
        }

        public static String actionCountKey() {
            return "actionCountKey";
        }

        public static String actionTimestampKey() {
            return "actionTimestampKey";
        }

        /**
         * MD5 is a MessageDigest name that every Java platform must support; its digest is 16
         * bytes, or 32 characters in hex. digestAlgorithm further down returns the same literal on
         * its own, so changing one leaves the other as it is.
         */
        public static String byteDigesterAlgorithm() {
            return "MD5";
        }

        public static String AISHQﹶʾʾﹶʼˆˉיᵎʿˉˑˊᵢᵔˑʿᐧSZCef() {
            return "AISHQﹶʾʾﹶʼˆˉיᵎʿˉˑˊᵢᵔˑʿᐧSZCef";
        }

        public static String KCmLvיʻˊʻᵔˎˉʾʼٴʽᵢﹶיWZqGS() {
            return "KCmLvיʻˊʻᵔˎˉʾʼٴʽᵢﹶיWZqGS";
        }

        public static String mvOyEʿˎʿˑﹶˊˋﾞᴵˎtKsUw() {
            return "mvOyEʿˎʿˑﹶˊˋﾞᴵˎtKsUw";
        }

        public static String eNNZyﹳﾞˎᵢᐧـᵢˏʿʾʼˑʻᴵLHfGv() {
            return "eNNZyﹳﾞˎᵢᐧـᵢˏʿʾʼˑʻᴵLHfGv";
        }

        public static String SObvwʾˉᐧﹳﹶﹳˎⁱʻـHmXnD() {
            return "SObvwʾˉᐧﹳﹶﹳˎⁱʻـHmXnD";
        }

        public static String fUGkEﹳـˎˉʼˏˎᵢᵢᐧﹶwaqgw() {
            return "fUGkEﹳـˎˉʼˏˎᵢᵢᐧﹶwaqgw";
        }

        public static String SncKyʽʽⁱʻʿʿᵔﾞʻʿיᐧـʽˏˋvUxhl() {
            return "SncKyʽʽⁱʻʿʿᵔﾞʻʿיᐧـʽˏˋvUxhl";
        }

        public static String bsYreٴﹳـˉﹶˑᵔˏᵢיˑʿˈʽˎˎᵔᐧˋˊpHhiV() {
            return "bsYreٴﹳـˉﹶˑᵔˏᵢיˑʿˈʽˎˎᵔᐧˋˊpHhiV";
        }

        public static String duxVwʿʾˆⁱʿˑˉﹳיـᵎᵔﹳˏˑosrKR() {
            return "duxVwʿʾˆⁱʿˑˉﹳיـᵎᵔﹳˏˑosrKR";
        }

        public static String YGEFFˈʽˊﹳᵔᐧיʼﹶʼˎˊˊᐧˋˉʽˉˎˆVxQvs() {
            return "YGEFFˈʽˊﹳᵔᐧיʼﹶʼˎˊˊᐧˋˉʽˉˎˆVxQvs";
        }

        public static String KAGrvﾞʽʼʿﹳˏˋʼˈˊﹶʻˎᵔﹳˊiDwUI() {
            return "KAGrvﾞʽʼʿﹳˏˋʼˈˊﹶʻˎᵔﹳˊiDwUI";
        }

        public static String PJziuᴵˑﹳˈʿⁱʽـˏᴵˈᵢˏʻIdjOU() {
            return "PJziuᴵˑﹳˈʿⁱʽـˏᴵˈᵢˏʻIdjOU";
        }

        public static String XHtlhיᵢˈˎᐧᵎﾞᵔᵔʾﹶʾיⁱWYSjO() {
            return "XHtlhיᵢˈˎᐧᵎﾞᵔᵔʾﹶʾיⁱWYSjO";
        }

        /**
         * Returns the text Implementation-Version, the standard jar manifest main attribute, taken
         * from the JDK constant rather than written as a literal.
         */
        public static String sgLOJיᵎᴵʽᴵʿٴˏʽʾﹳﾞᐧˉuskce() {
            return Attributes.Name.IMPLEMENTATION_VERSION.toString();
        }

        public static String xRAFIיˆʾᵔٴˏـᐧᵎˋˑˉʼˋⁱﾞGklob() {
            return "xRAFIיˆʾᵔٴˏـᐧᵎˋˑˉʼˋⁱﾞGklob";
        }

        /**
         * SHA-256 yields 32 bytes, or 64 hex characters. resolveMenu forwards here, so the two
         * always change together.
         */
        public static String providerDigestAlgorithm() {
            return "SHA-256";
        }

        public static String resolveMenu() {
            return providerDigestAlgorithm();
        }

        public static String durationEventInvalidMessage() {
            return "durationEventInvalidMessage";
        }

        /**
         * Returns the String 0 rather than a char or a number, so prefixing it to a digit such as
         * f by concatenation gives the two-character 0f.
         */
        public static String hexPadding() {
            return "0";
        }

        /**
         * Independent of byteDigesterAlgorithm even though both return MD5; if one changes, the
         * other must be kept in step by hand.
         */
        public static String digestAlgorithm() {
            return "MD5";
        }

        public static String loadThreadCreatedMessage() {
            return "loadThreadCreatedMessage";
        }

        public static String loadThreadFinishedPrefix() {
            return "loadThreadFinishedPrefix";
        }

        /**
         * The four load accessors forward to the matching save accessors for records and events,
         * so each load key always equals its save key. Renaming a save token changes both at once.
         */
        public static String recordsLoadPrefix() {
            return recordsSavePrefix();
        }

        public static String recordsLoadSuffix() {
            return recordsSaveSuffix();
        }

        public static String eventsLoadPrefix() {
            return eventsSavePrefix();
        }

        public static String eventsLoadSuffix() {
            return eventsSaveSuffix();
        }

        /**
         * Targets of the four load forwards above. Prefix and suffix tokens differ from each
         * other, so joining a prefix to a suffix never yields either token alone.
         */
        public static String recordsSavePrefix() {
            return "recordsSavePrefix";
        }

        public static String recordsSaveSuffix() {
            return "recordsSaveSuffix";
        }

        public static String eventsSavePrefix() {
            return "eventsSavePrefix";
        }

        public static String eventsSaveSuffix() {
            return "eventsSaveSuffix";
        }

        public static String objectSavePrefix() {
            return "objectSavePrefix";
        }

        public static String objectSaveSuffix() {
            return "objectSaveSuffix";
        }

        public static String logIdKey() {
            return "logIdKey";
        }

        /**
         * Forwards to logFilePrefix, so the log path prefix and the log file prefix are one value.
         * logPathMiddle is a separate literal and does not follow it.
         */
        public static String logPathPrefix() {
            return logFilePrefix();
        }

        public static String logPathMiddle() {
            return "logPathMiddle";
        }

        public static String logFilePrefix() {
            return "logFilePrefix";
        }

        public static String timerSendMessage() {
            return "timerSendMessage";
        }

        /**
         * Context.WIFI_SERVICE is the name passed to getSystemService to obtain the Wi-Fi manager.
         * An unknown name there makes getSystemService return null, so this must stay the platform
         * constant.
         */
        public static String systemServiceName() {
            return Context.WIFI_SERVICE;
        }

        public static String logTypeKey() {
            return "logTypeKey";
        }

        public static String headerFlagKey() {
            return "headerFlagKey";
        }

        public static String headerModeKey() {
            return "headerModeKey";
        }

        public static String headerModeValue() {
            return "headerModeValue";
        }

        public static String uuidKey() {
            return "uuidKey";
        }

        public static String headerKey() {
            return "headerKey";
        }

        /**
         * The three empty-array keys are distinct tokens, so entries stored under them do not
         * overwrite one another in a single map or JSON object.
         */
        public static String firstEmptyArrayKey() {
            return "firstEmptyArrayKey";
        }

        public static String secondEmptyArrayKey() {
            return "secondEmptyArrayKey";
        }

        public static String thirdEmptyArrayKey() {
            return "thirdEmptyArrayKey";
        }

        public static String logDataKey() {
            return "logDataKey";
        }

        public static String logTag() {
            return "logTag";
        }

        public static String pageEndMissingPrefix() {
            return "pageEndMissingPrefix";
        }

        public static String pageEndMissingMiddle() {
            return "pageEndMissingMiddle";
        }

        public static String pageEndMissingSuffix() {
            return "pageEndMissingSuffix";
        }

        public static String pageEndMismatchMessage() {
            return "pageEndMismatchMessage";
        }

        public static String pageEndInvalidDurationMessage() {
            return "pageEndInvalidDurationMessage";
        }

        public static String pageStartReplacedPrefix() {
            return "pageStartReplacedPrefix";
        }

        public static String pageStartReplacedMiddle() {
            return "pageStartReplacedMiddle";
        }

        public static String pageStartReplacedSuffix() {
            return "pageStartReplacedSuffix";
        }

        public static String pageStartStoredPrefix() {
            return "pageStartStoredPrefix";
        }

        public static String pageStartStoredSuffix() {
            return "pageStartStoredSuffix";
        }

        public static String mcXCpˈﹳᴵٴᵎᵢˋʾᐧʾˎᴵkehOr() {
            return "mcXCpˈﹳᴵٴᵎᵢˋʾᐧʾˎᴵkehOr";
        }

        public static String DAZEzˋˋᵔᵢʿEzPIB() {
            return "DAZEzˋˋᵔᵢʿEzPIB";
        }

        /**
         * Forwards to ghpnzⁱᐧˏˏٴﹳʾʾـʼᵔᵎˈٴⁱqwaYZ near the end of the class. Unlike its neighbours,
         * it therefore returns that accessor's token, not its own name.
         */
        public static String saWuIᐧٴˋʽʿⁱᵢˊˉﾞᴵﹶwojxO() {
            return ghpnzⁱᐧˏˏٴﹳʾʾـʼᵔᵎˈٴⁱqwaYZ();
        }

        public static String DmtlPˉᐧʾˊˑٴˊˏᐧʾٴˉᵎʾⁱᵎיˋDbuwe() {
            return "DmtlPˉᐧʾˊˑٴˊˏᐧʾٴˉᵎʾⁱᵎיˋDbuwe";
        }

        public static String wePqZʻˎˆˉᵔـᴵʽʽʽˉᴵᵔˋﹳʻˎⁱⁱᐧᵎـNvOsa() {
            return "wePqZʻˎˆˉᵔـᴵʽʽʽˉᴵᵔˋﹳʻˎⁱⁱᐧᵎـNvOsa";
        }

        public static String RSPKNᴵʻʼˈﾞʽᴵᵎˆᴵnKovY() {
            return "RSPKNᴵʻʼˈﾞʽᴵᵎˆᴵnKovY";
        }

        public static String hRjBpˑᵔʾᵢˊﾞᵢᐧʻʾⁱﾞᴵיᐧᵎXvuFU() {
            return "hRjBpˑᵔʾᵢˊﾞᵢᐧʻʾⁱﾞᴵיᐧᵎXvuFU";
        }

        public static String LQdxLʿˈﹳˊٴﹶـˎⁱᵎˈˎיˉﹶˎkrtLA() {
            return "LQdxLʿˈﹳˊٴﹶـˎⁱᵎˈˎיˉﹶˎkrtLA";
        }

        public static String zsLPHﾞˋʾʿـᵎᵢˏٴᵎˋᵔˑᴵCIxPH() {
            return "zsLPHﾞˋʾʿـᵎᵢˏٴᵎˋᵔˑᴵCIxPH";
        }

        public static String eaEVBיᵎˈᴵsZZIF() {
            return "eaEVBיᵎˈᴵsZZIF";
        }

        /**
         * RSA is the bare algorithm name that KeyFactory and KeyPairGenerator accept.
         * resolveString22 gives a full Cipher transformation for the same algorithm.
         */
        public static String resolveEntry16() {
            return "RSA";
        }

        /**
         * A full Cipher transformation using RSA with PKCS#1 v1.5 padding. The padding takes 11
         * bytes, so a 2048-bit key encrypts at most 256 − 11 = 245 bytes in one doFinal. Longer
         * input throws IllegalBlockSizeException rather than being split.
         */
        public static String resolveString22() {
            return "RSA/ECB/PKCS1Padding";
        }

        public static String exceptionCacheStartMessage() {
            return "exceptionCacheStartMessage";
        }

        public static String exceptionCacheDoneMessage() {
            return "exceptionCacheDoneMessage";
        }

        /**
         * The session keys follow the shape of the action keys above (name, level, count, value,
         * timestamp) and add a flag key. All of them use distinct tokens, so session and action
         * entries never share a key.
         */
        public static String sessionNameKey() {
            return "sessionNameKey";
        }

        public static String sessionLevelKey() {
            return "sessionLevelKey";
        }

        public static String sessionCountKey() {
            return "sessionCountKey";
        }

        public static String sessionValueKey() {
            return "sessionValueKey";
        }

        public static String sessionFlagKey() {
            return "sessionFlagKey";
        }

        public static String sessionTimestampKey() {
            return "sessionTimestampKey";
        }

        public static String handlerThreadName() {
            return "handlerThreadName";
        }

        public static String emptyAppKeyMessage() {
            return "emptyAppKeyMessage";
        }

        public static String sessionExistsMessage() {
            return "sessionExistsMessage";
        }

        public static String onResumeMessage() {
            return "onResumeMessage";
        }

        public static String resumeRepeatedMessage() {
            return "resumeRepeatedMessage";
        }

        public static String firstResumeMessage() {
            return "firstResumeMessage";
        }

        public static String laterResumeMessage() {
            return "laterResumeMessage";
        }

        public static String onReferrerResumeMessage() {
            return "onReferrerResumeMessage";
        }

        public static String referrerResumeRepeatedMessage() {
            return "referrerResumeRepeatedMessage";
        }

        public static String referrerFirstResumeMessage() {
            return "referrerFirstResumeMessage";
        }

        public static String referrerLaterResumeMessage() {
            return "referrerLaterResumeMessage";
        }

        public static String onPauseMessage() {
            return "onPauseMessage";
        }

        public static String pauseWithoutResumeMessage() {
            return "pauseWithoutResumeMessage";
        }

        public static String onReferrerPauseMessage() {
            return "onReferrerPauseMessage";
        }

        public static String referrerPauseWithoutResumeMessage() {
            return "referrerPauseWithoutResumeMessage";
        }

        /**
         * Prefix, separator and label are three separate tokens without spaces or punctuation. Any
         * message built from them has to supply its own spacing when joining them.
         */
        public static String referrerPauseMismatchPrefix() {
            return "referrerPauseMismatchPrefix";
        }

        public static String referrerPauseMismatchSeparator() {
            return "referrerPauseMismatchSeparator";
        }

        public static String referrerPauseMismatchLabel() {
            return "referrerPauseMismatchLabel";
        }

        public static String nullContextMessage() {
            return "nullContextMessage";
        }

        /**
         * The state-file content and suffix, like lockSocketName below, are plain ASCII-letter
         * tokens, so any name built from them contains no path separators.
         */
        public static String stateFileContent() {
            return "stateFileContent";
        }

        public static String stateFileSuffix() {
            return "stateFileSuffix";
        }

        public static String lockSocketName() {
            return "lockSocketName";
        }

        /**
         * Each write key forwards to the read key of the same meaning, so both sides always agree.
         * writeReadKey maps to readFlagKey and writeReadTimeKey to readReadTimeKey; these are the
         * two pairs whose names do not line up one to one.
         */
        public static String writeIdKey() {
            return readIdKey();
        }

        public static String writeValueKey() {
            return readValueKey();
        }

        public static String writeAmountKey() {
            return readAmountKey();
        }

        public static String writeQuantityKey() {
            return readQuantityKey();
        }

        public static String writeStatusKey() {
            return readStatusKey();
        }

        public static String writeReadKey() {
            return readFlagKey();
        }

        public static String writeLevelKey() {
            return readLevelKey();
        }

        public static String writeLabelKey() {
            return readLabelKey();
        }

        public static String writeReadTimeKey() {
            return readReadTimeKey();
        }

        public static String writeCountKey() {
            return readCountKey();
        }

        /**
         * Targets of the ten write forwards above. Renaming one of these tokens changes the
         * matching write key as well.
         */
        public static String readIdKey() {
            return "readIdKey";
        }

        public static String readValueKey() {
            return "readValueKey";
        }

        public static String readAmountKey() {
            return "readAmountKey";
        }

        public static String readQuantityKey() {
            return "readQuantityKey";
        }

        public static String readStatusKey() {
            return "readStatusKey";
        }

        public static String readFlagKey() {
            return "readFlagKey";
        }

        public static String readLevelKey() {
            return "readLevelKey";
        }

        public static String readLabelKey() {
            return "readLabelKey";
        }

        public static String readReadTimeKey() {
            return "readReadTimeKey";
        }

        public static String readCountKey() {
            return "readCountKey";
        }

        /**
         * The five accessors from here to the end return their own names.
         * ghpnzⁱᐧˏˏٴﹳʾʾـʼᵔᵎˈٴⁱqwaYZ is also returned by the forwarding accessor further up.
         */
        public static String eocKAᵎـٴᵔٴˋﹶᵎˆʻᵢـᴵᐧᐧʾˎـfwqMP() {
            return "eocKAᵎـٴᵔٴˋﹶᵎˆʻᵢـᴵᐧᐧʾˎـfwqMP";
        }

        public static String ghpnzⁱᐧˏˏٴﹳʾʾـʼᵔᵎˈٴⁱqwaYZ() {
            return "ghpnzⁱᐧˏˏٴﹳʾʾـʼᵔᵎˈٴⁱqwaYZ";
        }

        public static String ltdqMᵎﹳﾞʽʿᐧˉʽˎˏᵔᐧٴⁱˏᵎuKnGw() {
            return "ltdqMᵎﹳﾞʽʿᐧˉʽˎˏᵔᐧٴⁱˏᵎuKnGw";
        }

        public static String wYQnkᵎᐧﹳⁱﹶﾞˉʾˑـᐧˏיFgJqR() {
            return "wYQnkᵎᐧﹳⁱﹶﾞˉʾˑـᐧˏיFgJqR";
        }

        public static String hOrphˊᵔˊᵢˊٴﾞʻﹶˆᐧˈeCUjL() {
            return "hOrphˊᵔˊᵢˊٴﾞʻﹶˆᐧˈeCUjL";
        }
    }
}
