/*
 * Holds one chat message (type, sender and recipient ids and names, text and timestamp) and
 * converts it to and from bytes through the Encodable methods. encode writes a 20-byte fixed
 * header of three ints and a long, then text, sender and recipient through ByteWriter; decode
 * reads the same fields in the same order with ByteReader, so the two must change together.
 * Equality and hashing use ids, type, names and timestamp but not the text.
 */
package com.belmerex.asset;

import com.belmerex.util.ByteReader;
import com.belmerex.util.ByteWriter;
import com.belmerex.util.Encodable;
import com.belmerex.util.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class ChatMessage implements Encodable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Marks a message whose type has not been set; the no-argument constructor uses it before
     * decode fills the fields.
     */
    public static final int UNSET = -1;
    
    private int type;
    private int fromId;
    private String sender;
    
    private int toId;
    private String recipient;
    
    private String text;
    private long timestamp;
    
    public ChatMessage() {
        this.type = UNSET;
    }
    
    /**
     * Id-based form: sender and recipient stay null, which toString prints as "null".
     */
    public ChatMessage(int type, int fromId, int toId, String text, long timestamp) {
        this.type = type;
        this.setFromId(fromId);
        this.setToId(toId);
        this.text = text;
        this.timestamp = timestamp;
    }
    
    /**
     * Name-based form: fromId and toId stay 0.
     */
    public ChatMessage(int type, String sender, String recipient, String text, long timestamp) {
        this.type = type;
        this.setSender(sender);
        this.setRecipient(recipient);
        this.text = text;
        this.timestamp = timestamp;
    }
    
    public int getType() {
        return this.type;
    }
    
    public int getFromId() {
        return this.fromId;
    }
    
    public String getSender() {
        return this.sender;
    }
    
    public int getToId() {
        return this.toId;
    }
    
    public String getRecipient() {
        return this.recipient;
    }
    
    public String getText() {
        return this.text;
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }
    
    /**
     * Returns encodedLength() of the decoded fields rather than the distance advanced; each string
     * read moves offset by ByteWriter.sizeOf of the value just read. If a string's encoding is
     * unsupported, the stack trace is printed and the remaining string fields keep their previous
     * values.
     */
    public int decode(byte[] buf, int offset) {
        
        this.type = ByteReader.readInt(buf, offset);
        offset += 4;

        this.setFromId(ByteReader.readInt(buf, offset));
        offset += 4;
        
        this.setToId(ByteReader.readInt(buf, offset));
        offset += 4;
        
        this.timestamp = ByteReader.readLong(buf, offset);
        offset += 8;

        try {
            
            this.text = ByteReader.readString(buf, offset);
            offset += ByteWriter.sizeOf(this.getText());
            
            this.setSender(ByteReader.readString(buf, offset));
            offset += ByteWriter.sizeOf(this.getSender());
            
            // Recipient is the last field, so offset is not advanced after it.
            this.setRecipient(ByteReader.readString(buf, offset));
            
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return this.encodedLength();
    }

    /**
     * 20 covers the fixed header: type, fromId and toId at 4 bytes each plus the 8-byte timestamp;
     * three strings of s bytes each give 20 + 3s.
     */
    public int encodedLength() {        
        return 20 
                + ByteWriter.sizeOf(this.getText())
                + ByteWriter.sizeOf(this.getSender())
                + ByteWriter.sizeOf(this.getRecipient());
    }

    /**
     * Returns encodedLength(), so a caller adds the result to move past this message; the buffer
     * needs that many bytes from offset.
     */
    public int encode(byte[] buf, int offset) {

        ByteWriter.writeInt(this.getType(), buf, offset);
        offset += 4;
        ByteWriter.writeInt(this.getFromId(), buf, offset);
        offset += 4;
        ByteWriter.writeInt(this.getToId(), buf, offset);
        offset += 4;
        ByteWriter.writeLong(this.getTimestamp(), buf, offset);
        offset += 8;
        offset += ByteWriter.writeString(this.getText(), buf, offset);
        offset += ByteWriter.writeString(this.getSender(), buf, offset);
        offset += ByteWriter.writeString(this.getRecipient(), buf, offset);
        
        return this.encodedLength();
    }

    /**
     * For sender "SYSTEM", fromId 0, recipient "ALL", toId 0, timestamp 5 and text "hi" this
     * yields "SYSTEM (0) -> ALL (0) TS: 5", a newline, then "hi".
     */
    @Override
    public String toString() {

        StringBuilder buf = new StringBuilder();
        buf.append(this.getSender());
        buf.append(ChatConstants.SPACE_CHAR);

        buf.append("(");
        buf.append(this.getFromId());
        buf.append(")");
        
        buf.append(ChatConstants.SPACE_CHAR);
        buf.append("-");
        buf.append(">");
        
        buf.append(ChatConstants.SPACE_CHAR);
        buf.append(this.getRecipient());
        buf.append(ChatConstants.SPACE_CHAR);

        buf.append("(");
        buf.append(this.getToId());
        buf.append(")");
        buf.append(ChatConstants.SPACE_CHAR);
        
        buf.append("TS");
        buf.append(": ");
        buf.append(this.getTimestamp());
        buf.append("\n");
        
        buf.append(this.getText());
        
        return buf.toString();
    }
    
    /**
     * Two messages differing only in text compare equal; the name fields go through
     * StringUtil.equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        
        if (obj != null && obj instanceof ChatMessage) {
            ChatMessage other = (ChatMessage)obj;

            result = (this.fromId == other.fromId 
                        && this.toId == other.toId
                        && this.type == other.type
                        && StringUtil.equal(this.sender, other.sender)
                        && StringUtil.equal(this.recipient, other.recipient)
                        && this.timestamp == other.timestamp);
        }
        
        return result;
    }

    /**
     * Hashes the same six fields equals compares, so equal messages get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(fromId, toId, type, sender, recipient, timestamp);
    }
}
