package com.jalvelix.healthclub.crypto;

/**
 * Standard Base64 alphabet (A-Z, a-z, 0-9, '+', '/') with '=' padding. Encode always pads, and
 * decode requires padded input.
 */
public final class Base64Codec {

	private static char PAD_CHAR = '=';

	/**
	 * The table is indexed by char code and covers ASCII only, so a char must be checked to be
	 * below 128 before it is looked up. Unused entries hold -1.
	 */
	private static byte[] DECODE_TABLE = new byte[128];

	private static char[] ENCODE_TABLE = new char[64];

	static {
		/*
		 * Fill DECODE_TABLE: - default value is -1.
		 */
		for (int i = 0, len = DECODE_TABLE.length; i < len; i++)
			DECODE_TABLE[i] = -1;

		/*
		 * - 'A-Z' is 0-25;
		 */
		for (int i = 'Z', base = 25; i >= 'A'; i--, base--)
			DECODE_TABLE[i] = (byte) base;
		/*
		 * - 'a-z' is 26-51;
		 */
		for (int i = 'z', base = 51; i >= 'a'; i--, base--)
			DECODE_TABLE[i] = (byte) base;
		/*
		 * - '0-9' is 52-61;
		 */
		for (int i = '9', base = 61; i >= '0'; i--, base--)
			DECODE_TABLE[i] = (byte) base;

		// 0x3E is 62 and 0x3F is 63, the last two alphabet slots.
		DECODE_TABLE['+'] = 0x3E;
		DECODE_TABLE['/'] = 0x3F;

		/*
		 * Fill ENCODE_TABLE
		 */
		for (int i = '\0', base = 'A'; i <= 25; i++, base++)
			ENCODE_TABLE[i] = (char) base; // 'A-Z'
		for (int i = 26, base = 'a'; i <= 51; i++, base++)
			ENCODE_TABLE[i] = (char) base; // 'a-z'
		for (int i = 52, base = '0'; i <= 61; i++, base++)
			ENCODE_TABLE[i] = (char) base; // '0-9'
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	private static boolean isWhitespace(char byteIn) {
		if (byteIn == ' ' || byteIn == '\r' || byteIn == '\n' || byteIn == '\t')
			return true;
		return false;
	}

	private static boolean isPadChar(char byteIn) {
		return byteIn == PAD_CHAR;
	}

	/**
	 * Returns whether the byteIn decimal code is a valid Base64 encoding.
	 * 
	 * @param byteIn
	 *            byteIn
	 * @return true if byteIn is "A-Z a-z 0-9 + /" false otherwise.
	 */
	private static boolean isBase64Char(char byteIn) {
		// The bound check comes first so a non-ASCII char never indexes past the 128-entry table.
		// '=' maps to -1, so padding does not count as a Base64 char.
		if (byteIn >= 128 || DECODE_TABLE[byteIn] == -1)
			return false;
		return true;
	}

	/**
	 * Encode a byte array to Base64 String type in 3 steps: 1. Read 3 bytes
	 * from original byte array and split to 4 groups in 6 bits. 2. Use the
	 * byte, which contain 6 bits in the low, as index of Base64 encoding
	 * characters. 3. Replace the encoding character with the Base64 encoding
	 * character from step 2.
	 * 
	 * @param source
	 *            The byte array to encode to Base64 String type.
	 * @return Base64 String encoded from the source, or null if the source is null.
	 */
	public static String encode(byte[] source) {
		if (source == null)
			return null;
		int srcBitRemaining = source.length * 8;
		if (srcBitRemaining == 0)
			return ""; // empty

		char[] charToBase64 = ENCODE_TABLE;
		// Output is 4 chars per started 3-byte group. For example, 4 bytes are 32 bits, which
		// gives 2 groups and 8 chars.
		int dstLen = (srcBitRemaining % 24) != 0 ? srcBitRemaining / 24 + 1
				: srcBitRemaining / 24; // groups of 3 source bytes, the last one may be partial
		char[] dstChar = new char[dstLen * 4]; // 4 characters per group
		/*
		 * step 1: read 3 bytes from source array. step 2: split them to 4
		 * groups in 6 bits. step 3: pick up encoding character using 6-bits byte
		 * as index and write to destination array until fewer than 3 bytes are left.
		 */
		int srcPos = 0;
		int dstPos = 0;
		while (srcBitRemaining >= 24) {
			byte b1 = source[srcPos++];
			byte b2 = source[srcPos++];
			byte b3 = source[srcPos++];

			byte b1_4 = (byte) (b2 & 0xF);
			byte b1_0 = (byte) (b1 & 0x3);

			// Java bytes are signed, so >> copies the sign bit in, and the XOR clears those copied
			// bits to leave the unsigned value. For example, 0xFF >> 2 gives -1, and ^0xc0 turns
			// that into 0x3F = 63. The 4- and 6-bit shifts below work the same way.
			byte b1_2 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
			byte b2_4 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0xf0);
			byte b3_6 = (b3 & 0x80) == 0 ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 0xfc);

			dstChar[dstPos++] = charToBase64[b1_2];
			dstChar[dstPos++] = charToBase64[b1_0 << 4 | b2_4];
			dstChar[dstPos++] = charToBase64[b1_4 << 2 | b3_6];
			// The mask keeps only the low 6 bits, so b3 needs no sign handling here.
			dstChar[dstPos++] = charToBase64[b3 & 0x3f];
			srcBitRemaining -= 24;
		}
		/*
		 * process remainder less than 3 bytes
		 */
		if (srcBitRemaining == 8) { // 1 byte
			byte b1 = source[srcPos];

			byte b1_0 = (byte) (b1 & 0x3);
			byte b1_2 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);

			dstChar[dstPos++] = charToBase64[b1_2];
			// The last 2 bits of b1 fill the top of a 6-bit index, and its low 4 bits stay zero.
			dstChar[dstPos++] = charToBase64[b1_0 << 4];
			dstChar[dstPos++] = PAD_CHAR;
			dstChar[dstPos] = PAD_CHAR;
		}
		else if (srcBitRemaining == 16){ // 2 bytes
			byte b1 = source[srcPos];
			byte b2 = source[srcPos + 1];

			byte b1_4 = (byte) (b2 & 0xF);
			byte b1_0 = (byte) (b1 & 0x3);

			byte b1_2 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
			byte b2_4 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0xf0);
			
			dstChar[dstPos++] = charToBase64[b1_2];
			dstChar[dstPos++] = charToBase64[b1_0 << 4 | b2_4];
			// The low 4 bits of b2 are shifted up, and the 2 bits a third byte would supply stay
			// zero.
			dstChar[dstPos++] = charToBase64[b1_4 << 2];
			dstChar[dstPos] = PAD_CHAR;
		}	
		return new String(dstChar);
	}

	/**
	 * Decode a Base64 String type to a byte array, ignoring whitespace.
	 * 
	 * @param source
	 *            The Base64 String type to decode to a byte array.
	 * @return A byte array decoded from the source, or null if the source is
	 *         null or not valid Base64.
	 */
	public static byte[] decode(String source) {
		if (source == null)
			return null;
		char[] srcCharArray = source.toCharArray();
		// Whitespace is removed in place, and afterwards only the first srcLen chars of the array
		// are meaningful.
		int srcLen = stripWhitespace(srcCharArray);
		// After whitespace is removed, the input must be padded to a multiple of 4 chars, so an
		// unpadded tail is rejected.
		if ((srcLen % 4) != 0)
			return null; // not multiply of 4

		byte[] byteToBase64 = DECODE_TABLE;

		int groups = srcLen / 4;
		// Empty or all-whitespace input decodes to an empty array, not null.
		if (groups == 0)
			return new byte[0];
		// This leaves room for 3 bytes per group, and the array is shortened below when the last
		// group carries padding.
		byte[] retByte = new byte[groups * 3];

		int srcPos = 0;
		int dstPos = 0;
		/*
		 * process 1..groups-1, the last group may hold pad chars and is
		 * processed after the loop.
		 */

		for (int i = 0; i < groups - 1; i++, srcPos += 4) {
			char byteCharIn0 = srcCharArray[srcPos];
			if (!isBase64Char(byteCharIn0))
				return null;

			char byteCharIn1 = srcCharArray[srcPos + 1];
			if (!isBase64Char(byteCharIn1))
				return null;
			char byteCharIn2 = srcCharArray[srcPos + 2];
			if (!isBase64Char(byteCharIn2))
				return null;
			char byteCharIn3 = srcCharArray[srcPos + 3];
			if (!isBase64Char(byteCharIn3))
				return null;

			byte byteIn0 = byteToBase64[byteCharIn0];
			byte byteIn1 = byteToBase64[byteCharIn1];
			byte byteIn2 = byteToBase64[byteCharIn2];
			byte byteIn3 = byteToBase64[byteCharIn3];

			// Table values are 0..63, so >> needs no mask. For "TWFu", T=19, W=22, F=5 and u=46
			// give 77, 97 and 110, which is "Man".
			retByte[dstPos++] = (byte) ((byteIn0 << 2) | (byteIn1 >> 4)); // 1st
			retByte[dstPos++] = (byte) (((byteIn1 & 0xf) << 4) | ((byteIn2 >> 2) & 0xf)); // 2nd
			// Shifting by 6 overflows a byte, and the cast keeps just the low 8 bits, which are
			// the wanted ones.
			retByte[dstPos++] = (byte) ((byteIn2 << 6) | byteIn3); // 3rd

		}

		/*
		 * process the last group, with 4, 3, 2 acceptable char.
		 */
		char byteCharIn0 = srcCharArray[srcPos++];
		if (!isBase64Char(byteCharIn0))
			return null;
		char byteCharIn1 = srcCharArray[srcPos++];
		if (!isBase64Char(byteCharIn1))
			return null;

		byte byteIn0 = byteToBase64[byteCharIn0];
		byte byteIn1 = byteToBase64[byteCharIn1];
		byte byteOut1 = (byte) ((byteIn0 << 2) | (byteIn1 >> 4));

		/*
		 * Check whether with 3 or 4 acceptable characters to decode.
		 */
		char byteCharIn2 = srcCharArray[srcPos++];
		char byteCharIn3 = srcCharArray[srcPos++];
		// Four data chars give 3 bytes, "xx==" gives 1 byte and "xxx=" gives 2. Bits left unused
		// by padding must be zero, so each value has one accepted encoding, and '=' followed by a
		// data char is rejected.
		if (isBase64Char(byteCharIn2) && isBase64Char(byteCharIn3)) {
			byte byteIn2 = byteToBase64[byteCharIn2];
			byte byteIn3 = byteToBase64[byteCharIn3];
			byte byteOut2 = (byte) (((byteIn1 & 0xf) << 4) | ((byteIn2 >> 2) & 0xf));
			byte byteOut3 = (byte) ((byteIn2 << 6) | byteIn3); // 3rd

			retByte[dstPos++] = byteOut1;
			retByte[dstPos++] = byteOut2;
			retByte[dstPos++] = byteOut3;
		}
		else if (isPadChar(byteCharIn2) && isPadChar(byteCharIn3)) {
			// with 2 pad chars, check low 4 bits of ByteIn1
			if ((byteIn1 & 0xf) != 0)
				return null; // non-zero, invalid
			else { // copy the decoded bytes to a shorter array
				// The last group contributes only 1 byte.
				byte[] retByteTmp = new byte[dstPos + 1];
				System.arraycopy(retByte, 0, retByteTmp, 0, dstPos);
				retByteTmp[dstPos] = byteOut1; // output 1 byte
				retByte = retByteTmp;
			}
		}
		else if (isBase64Char(byteCharIn2) && isPadChar(byteCharIn3)) {
			// with 1 pad chars, check low 2 bits of ByteIn2
			byte byteIn2 = byteToBase64[byteCharIn2];
			// With one pad char, the low 2 bits of the third char are unused and must be zero.
			if ((byteIn2 & 3) != 0)
				return null; // non-zero, invalid
			else { 
				// copy the decoded bytes to a shorter array
				byte[] retByteTmp = new byte[dstPos + 2];
				System.arraycopy(retByte, 0, retByteTmp, 0, dstPos);
				retByteTmp[dstPos++] = byteOut1; // the 1st output
				byte byteOut2 = (byte) (((byteIn1 & 0xf) << 4) | ((byteIn2 >> 2) & 0xf));
				retByteTmp[dstPos] = byteOut2; // the 2nd output
				retByte = retByteTmp;
			}
		}
		else
			// 1 pad char plus 1 valid, invalid.
			return null;
		return retByte;
	}

	/**
	 * Moves the non-whitespace chars to the front of buf and returns their count, or 0 for null.
	 * Chars past the count are left as they were.
	 */
	private static int stripWhitespace(char[] buf){
		int i,counter;
		if(buf!=null){
			for(i=0,counter=0;i<buf.length;i++){
				if(!isWhitespace(buf[i])){
					buf[counter++]=buf[i];
				}
			}
			return counter;
		}
		return 0;
	}
	
}
