/*
 * Supplies a colon separator, an SHA-1 name and tokens from a nested static table. Two accessors
 * forward to the same token accessor, so three names share one value; the rest are independent
 * literals.
 */
package app2.strings;

/**
 * Constants behind the StringTable accessors that the SDK calls. Values that a platform API needs are
 * the platform's own; the code's own text is an opaque token, the accessor's name.
 */
public final class StringDecoder {
    public static final class StringTable {
        /**
         * A literal colon. It has no special meaning in a regex, so String.split accepts it as it
         * is.
         */
        public static String jjolZʻﹳʽˊـʾᵢﹳﹶˎᐧˎיʼﹶﹳﹶʼʼˋʽٴᵢqAcEd() {
            return ":";
        }

        public static String PjQOMˉʾˑˊˈᵢٴʾXcFxX() {
            return "PjQOMˉʾˑˊˈᵢٴʾXcFxX";
        }

        public static String mugYlʽٴˆˑˑˋﾞᐧﹳˋufAsR() {
            return "mugYlʽٴˆˑˑˋﾞᐧﹳˋufAsR";
        }

        public static String nPVDXᵎᵢˊᴵﹶʼʻⁱʻˋʾˑBFbhE() {
            return "nPVDXᵎᵢˊᴵﹶʼʻⁱʻˋʾˑBFbhE";
        }

        public static String pNCqRـˆᵎٴᴵﾞᐧﹶʿᵎיᵢᵎˋⁱᵢxubJS() {
            return "pNCqRـˆᵎٴᴵﾞᐧﹶʿᵎיᵢᵎˋⁱᵢxubJS";
        }

        public static String iBjUpʻˋˆᵎˑיʾˊـˊיٴﾞˑᵢـkFZbD() {
            return "iBjUpʻˋˆᵎˑיʾˊـˊיٴﾞˑᵢـkFZbD";
        }

        public static String PfoKwˏᵢˈˑיᵎᵔﹳᵢˑᵔˈᵢᵢⁱﾞﹶˋٴQEyGY() {
            return "PfoKwˏᵢˈˑיᵎᵔﹳᵢˑᵔˈᵢᵢⁱﾞﹶˋٴQEyGY";
        }

        /**
         * This accessor and the next both forward to iBjUpʻˋˆᵎˑיʾˊـˊיٴﾞˑᵢـkFZbD, so renaming that
         * token changes all three.
         */
        public static String QVUGcיᵔˑﾞﾞˈˎᵔٴᵢˉʾᵎˆᵎˊᵔˉʿˏjdxXX() {
            return iBjUpʻˋˆᵎˑיʾˊـˊיٴﾞˑᵢـkFZbD();
        }

        public static String rpvwAᐧﾞˉᴵˑᵎʾʿˈᐧٴﾞˎˉﾞˎﾞʿʼᵔﹶʽʼᵢCUmhX() {
            return iBjUpʻˋˆᵎˑיʾˊـˊיٴﾞˑᵢـkFZbD();
        }

        public static String ZjdxTⁱᵔʽᴵﾞᵔˆᵢʿﾞʻʻˉˈˎﹳᐧٴˆﹳsWveQ() {
            return "ZjdxTⁱᵔʽᴵﾞᵔˆᵢʿﾞʻʻˉˈˎﹳᐧٴˆﹳsWveQ";
        }

        public static String bJXVeˏˉˑיˑˑˉˋˈʾˋXGyca() {
            return "bJXVeˏˉˑיˑˑˉˋˈʾˋXGyca";
        }

        /**
         * SHA-1, which every Java platform must provide for MessageDigest; it yields 20 bytes, or
         * 40 hex characters.
         */
        public static String PIDseˑᐧʽᵢʻﹳיʻʿˎᵔˈᵢᴵיᐧAiyrb() {
            return "SHA-1";
        }

        public static String UrqjfʻˑʻˆʻᴵˈˊˑᵢـˋʾⁱˈʽʻⁱˎˏFACRL() {
            return "UrqjfʻˑʻˆʻᴵˈˊˑᵢـˋʾⁱˈʽʻⁱˎˏFACRL";
        }

        public static String EjlTvˉˆᴵʼᐧᵢﹳˉⁱᵎʽᵎٴˑSHjRd() {
            return "EjlTvˉˆᴵʼᐧᵢﹳˉⁱᵎʽᵎٴˑSHjRd";
        }

        public static String MLJNxˑـˏˑᵔˊـˉʼⁱـⁱʽˉᵔʿـᵢtOAZh() {
            return "MLJNxˑـˏˑᵔˊـˉʼⁱـⁱʽˉᵔʿـᵢtOAZh";
        }

        public static String HFwJNˋʻﹶᵎיˊˎˎᐧﾞˊﾞᵔـADgqo() {
            return "HFwJNˋʻﹶᵎיˊˎˎᐧﾞˊﾞᵔـADgqo";
        }

        public static String iyKJhﹳˑʾᐧˉˈʾﹳﹳﹳʼˋˎﹶᴵˑʽᵢʾᴵYjWkv() {
            return "iyKJhﹳˑʾᐧˉˈʾﹳﹳﹳʼˋˎﹶᴵˑʽᵢʾᴵYjWkv";
        }

        public static String BcKJGᵔٴﹳـᵎˑיʿᵔᵎˈיˊᵎʿGMTWi() {
            return "BcKJGᵔٴﹳـᵎˑיʿᵔᵎˈיˊᵎʿGMTWi";
        }

        public static String VMxJXᐧˊﹶʾˆˉˉˋᵎᐧˆˉˆᵢⁱʻʻיˑᵎʼᵎˏᵎgETyC() {
            return "VMxJXᐧˊﹶʾˆˉˉˋᵎᐧˆˉˆᵢⁱʻʻיˑᵎʼᵎˏᵎgETyC";
        }

        public static String ogcswˉיﹳﹶᐧˏˏⁱˈVtMmq() {
            return "ogcswˉיﹳﹶᐧˏˏⁱˈVtMmq";
        }

        public static String IsYmmˆˑـⁱʽʾᵎﾞﹶⁱʻᵎʻﹳRvRTW() {
            return "IsYmmˆˑـⁱʽʾᵎﾞﹶⁱʻᵎʻﹳRvRTW";
        }
    }
}
