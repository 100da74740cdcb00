package unnamed;

public class StringDecryptor {

	public static String decrypt(String str) {
		char[] c = new char[str.length()];
		int i = c.length - 1;
		// Shift binds before XOR: the key starts at 80 ^ 1 = 81, so only the last character is
		// decoded with a key above 63.
		int j = 5 << 4 ^ 1;
		// Characters are decoded from the end, two per pass, with a rolling 6-bit key
		while (i >= 0){
			char c2 = (char)(str.charAt(i) ^ j);
			j = (char)((j ^ i) & 63);
			c[i] = c2;
			i--;
			if (i < 0) {
				break;
			}
			c2 = (char)(str.charAt(i) ^ j);
			j = (char)((j ^ i) & 63);
			c[i] = c2;
			i--;
		}
		return new String(c);
	}

	public static String decryptWithCaller(String str) {
		// The calling class and method names form part of the key
		StackTraceElement[] stack = new RuntimeException().getStackTrace();
		// Element 0 is this method, so the key comes from the direct caller; a call from anywhere
		// else decodes differently.
		StackTraceElement cameFrom = stack[1];
		StringBuffer caller = new StringBuffer();
		caller.append(cameFrom.getClassName());
		caller.append(cameFrom.getMethodName());
		String sender = caller.toString();
		int senderIndex, strIndex, j, stringLength;
		senderIndex=strIndex=sender.length()-1; 
		stringLength = str.length();
		char[] c = new char[stringLength];
		j = 5 << 4 ^ 1;
		int i=stringLength-1;
		while (i >= 0) {
			c[i] = (char) (sender.charAt(senderIndex) ^ str.charAt(i) ^ j);
			j = (j ^ i ^ sender.charAt(senderIndex)) & 63;
			senderIndex--;
			// Wrap around to the end of the caller key
			if (senderIndex < 0) {
				senderIndex = strIndex;
			}
			i--;
		}
		return new String(c);
	}

}
