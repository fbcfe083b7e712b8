/*
 * Adds one flag byte after the null-terminated string, 1 when enabled and 0 otherwise, so size()
 * is the string size plus one.
 */
package game.protocol;

public class FlaggedStringRecord extends StringRecord {

		protected boolean enabled;
		
		public FlaggedStringRecord(String text, boolean enabled) {
			super(text);
			this.enabled = enabled;
		}

		@Override
		public int writeTo(byte[] bytes, int offset) {
			int bytesWritten = super.writeTo(bytes, offset);
			bytes[offset + bytesWritten] = (byte) (enabled ? 1 : 0);
			return bytesWritten+1;
		}
		
		@Override
		public int readFrom(byte[] bytes, int offset) {
			int bytesRead = super.readFrom(bytes, offset);
			// Any positive byte reads as true; zero and negative bytes read as false.
			this.enabled = (bytes[offset + bytesRead] > 0 ? true : false);
			return bytesRead+1;
		}
		
		@Override
		public int size() {
			return super.size() + 1;
		}
	
}
