/*
 * Converts text to and from standard Base64, using the platform default charset for the bytes in
 * both directions. encode packs each group of up to three bytes into four alphabet characters and
 * pads with '='. decode skips every character the table marks invalid, including '=', and rebuilds
 * bytes from 6-bit groups.
 */
package app.ui.common;

public class Base64Util {

    /**
     * BASE64字符串解码为二进制数据
     */

    public static String decode(String base64)
    {
        if (base64 == null) return "";
        int i = 0;
        char[] arrayOfChar = base64.toCharArray();
        // The first pass counts characters that have no table entry, so the output size is known
        // before decoding starts.
        for (char c : arrayOfChar) {
            if ((c > 'ÿ') || (DECODE_TABLE[c] < 0)) {
                i++;
            }
        }
        int validLength = arrayOfChar.length - i;
        // Four valid characters give three bytes; a leftover of 3 adds two bytes, 2 adds one, and
        // 1 adds none. For example, "TWE=" has 3 valid characters, giving 0*3+2 = 2 bytes.
        i = validLength / 4 * 3;
        if (validLength % 4 == 3) {
            i += 2;
        }
        if (validLength % 4 == 2) {
            i++;
        }

        byte[] arrayOfByte = new byte[i];
        i = 0;

        int j = 0;
        int k = 0;
        for (char c : arrayOfChar) {
            int m = 0;
            if (c > 'ÿ')
                m = -1;
            else {
                m = DECODE_TABLE[c];
            }
            if (m >= 0) {
                k += 6;
                // j is never masked, but k drops below 8 after each emitted byte, so (j >> k) &
                // 0xFF reads only recent low bits that the int shifts keep.
                j = j << 6 | m;
                if (k >= 8) {
                    k -= 8;
                    arrayOfByte[(i++)] = ((byte)(j >> k & 0xFF));
                }
            }

        }

        if (i != arrayOfByte.length) {
            throw new Error("Miscalculated data length (wrote " + i + " instead of " + arrayOfByte.length + ")");
        }
        return new String(arrayOfByte);
    }

    /**
     * 二进制数据编码为BASE64字符串
     */

    public static String encode(String binary)
    {
        if (binary == null) return "";
        byte[] arrayOfByte = binary.getBytes();
        // Every started group of three bytes needs four characters, so 4 bytes give 8 chars.
        char[] arrayOfChar = new char[(arrayOfByte.length + 2) / 3 * 4];

        int i = 0; for (int j = 0; i < arrayOfByte.length; j += 4) {
            int k = 0;
            int n = 0;
            int m = (arrayOfByte[i] & 0xFF) << 8;
            if (i + 1 < arrayOfByte.length) {
                k = 1;
                m |= arrayOfByte[(i + 1)] & 0xFF;
            }

            m <<= 8;
            if (i + 2 < arrayOfByte.length) {
                n = 1;
                m |= arrayOfByte[(i + 2)] & 0xFF;
            }

            // Index 64 is '=', used when that position's source byte is missing. For example, "Ma"
            // (0x4D 0x61) gives 19, 22, 4 and padding, which is "TWE=".
            arrayOfChar[(j + 3)] = ALPHABET[(n != 0 ? m & 0x3F : 64)];

            m >>= 6;
            arrayOfChar[(j + 2)] = ALPHABET[(k != 0 ? m & 0x3F : 64)];

            m >>= 6;
            arrayOfChar[(j + 1)] = ALPHABET[(m & 0x3F)];

            m >>= 6;
            arrayOfChar[j] = ALPHABET[(m & 0x3F)];

            i += 3;
        }

        return new String(arrayOfChar);
    }

    /**
     * BASE64编码字典
     */

    public static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    /**
     * BASE64解码字典，无效字符为-1
     */

    public static byte[] DECODE_TABLE = new byte['Ā'];

    static {
        // Codes 0-255 start invalid; then A-Z maps to 0-25, a-z to 26-51, 0-9 to 52-61, '+' to 62
        // and '/' to 63.
        for (int i = 0; i < 256; i++)
            DECODE_TABLE[i] = -1;
        for (int i = 65; i <= 90; i++)
            DECODE_TABLE[i] = ((byte)(i - 65));
        for (int i = 97; i <= 122; i++)
            DECODE_TABLE[i] = ((byte)(26 + i - 97));
        for (int i = 48; i <= 57; i++)
            DECODE_TABLE[i] = ((byte)(52 + i - 48));
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
    }


}
