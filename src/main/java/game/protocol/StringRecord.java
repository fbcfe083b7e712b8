/*
 * Record holding one string, written as its encoded bytes plus a zero terminator through
 * BinaryRecord.writeString and read back with ByteDecoder.getString.
 */
package game.protocol;

import com.belmerex.util.ByteDecoder;

import java.io.UnsupportedEncodingException;

public class StringRecord extends BinaryRecord {

	protected String text;
	
	public StringRecord(String text) {		
		this.text = text;
	}
	
	public StringRecord(byte [] bytes, int offset) {
		this.readFrom(bytes, offset);
	}
	
	@Override
	public int size() {
		// Counts characters, not encoded bytes, plus one: "hi" gives 3.
		int size = 1;	//for null-term
		 if (text != null)
			 size += this.text.length();
		 return size;
	}

	@Override
	public int writeTo(byte[] bytes, int offset) {
		 return BinaryRecord.writeString(text, bytes, offset);
	}

    @Override
    public int readFrom(byte[] bytes, int offset) {
    	int size = 0;
		try {
			text = ByteDecoder.getString(bytes, offset);
			// Returns the same count as size(); stays 0 when decoding throws.
			size = this.text.length() + 1;	// + 1 to account for null term
		}
    	catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
    	}
		return size;
	}		
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
