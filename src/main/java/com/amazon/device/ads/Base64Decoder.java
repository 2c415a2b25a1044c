package com.amazon.device.ads;

/**
 * 
 * Converts String to Base64 bytes
 *
 */
public class Base64Decoder {

	/**
	 * Converts Base64 encoded String to byte[]
	 */
	public static byte[] decode(String encodedString) {
		if (AdSdkUtils.isBlank(encodedString)) {
			throw new IllegalArgumentException("Encoded String must not be null or white space");
		}
		int finalSize = getDecodedLength(encodedString);
		if (finalSize <= 0) {
			throw new IllegalArgumentException("Encoded String decodes to zero bytes");
		}
		byte[] bytes = new byte[finalSize];

		final String Base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		int bytesIndex = 0;
		for (int stringIndex = 0; stringIndex < encodedString.length(); stringIndex++) {
			// Stops once the computed size is filled, so trailing characters cannot overrun the
			// array.
			if (bytesIndex >= finalSize) {
				break;
			}
			// Every group of 4 characters decodes to 3 bytes; the 6 bits of
			// each character are split between the current byte and the next.
			// Decoding stops at an incomplete trailing group.
			if (stringIndex % 4 == 0 && encodedString.length() < stringIndex + 4) {
				break;
			}
			int alphabetIndex = Base64Alphabet.indexOf(encodedString.charAt(stringIndex));
			// An '=' or any character outside the alphabet ends decoding; bytes not yet written
			// stay zero.
			if (alphabetIndex == -1) {
				break;
			}
			switch (stringIndex % 4) {
			case 0:
				bytes[bytesIndex] = (byte) (alphabetIndex << 2);
				break;
			case 1:
				bytes[bytesIndex++] |= (byte) ((alphabetIndex >> 4) & 3);
				// The spill into the next byte is written only when that byte lies inside the
				// array.
				if (bytesIndex < finalSize) {
					bytes[bytesIndex] = (byte) (alphabetIndex << 4);
				}
				break;
			case 2:
				bytes[bytesIndex++] |= (byte) ((alphabetIndex >> 2) & 15);
				if (bytesIndex < finalSize) {
					bytes[bytesIndex] = (byte) (alphabetIndex << 6);
				}
				break;
			case 3:
				bytes[bytesIndex++] |= (byte) (alphabetIndex & 63);
				break;
			}
		}
		return bytes;
	}

	/**
	 * Calculate final size of the byte array
	 */
	private static int getDecodedLength(String encodedString) {
		int extraBytes = 0;
		
		// Everything from the first '=' character on counts as padding
		int charIndex = encodedString.indexOf("=");
		if (charIndex > -1) {
			extraBytes = encodedString.length() - charIndex;
		}
		// Example: "TWE=" has length 4 and one padding character, so ((4 + 3) / 4) * 3 - 1 = 2
		// bytes.
		return (((encodedString.length() + 3) / 4) * 3) - extraBytes;
	}

}
