/*
 * Talks to an offline-message HTTP service by POSTing form-encoded requests to baseUrl, each
 * carrying an action, simple=true and the user's credentials. post opens the connection and stores
 * it and responseCode in fields, which each request overwrites; the public methods read
 * responseCode afterwards and release the connection with disconnect in a finally block.
 * fetchInbox decodes the response body into ChatMessage records, while buildInboxUrl only builds a
 * URL carrying the same credentials.
 */
package game.protocol;

import com.belmerex.asset.ChatMessage;
import com.belmerex.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import support.StreamUtil;

public class OfflineMessageClient {

	private static final String SERVER_URL = "https://www.olgserver.example/olg/offlinemsgs.srv";
	// The system property offlinemsgs.url points the client at another server.
	private String baseUrl = System.getProperty("offlinemsgs.url", SERVER_URL);
	/**
	 * Status of the latest post, read by callers right after post returns.
	 */
	protected int responseCode;
	protected HttpURLConnection connection;
	
	protected void disconnect() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}
	
	protected InputStream post(String postBuf) throws IOException {
		InputStream stream = null;
		URL url;
		url = new URL(baseUrl);
		// Kept in a field so disconnect can release it once the caller is done with the stream.
		connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		OutputStream ostream = connection.getOutputStream();
		ostream.write(postBuf.getBytes("UTF-8"));
		ostream.close();
		// Reading the status sends the request; for any status other than 200 the returned stream
		// stays null.
		responseCode = connection.getResponseCode();
		if (responseCode == HttpURLConnection.HTTP_OK) {
			stream = connection.getInputStream();
		}
		return stream;
	}
	
	// Form-encodes a parameter value so that characters like '&', '+' or '=' survive intact.
	private static String encode(String value) {
		try {
			// String.valueOf turns a null value into the text "null" instead of failing.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		}
		catch (UnsupportedEncodingException ueex) {
			return String.valueOf(value);
		}
	}
	
	protected void appendCredentials(String userName, String password, StringBuilder builder) {
		// Starts with '&', so the builder must already hold the first parameter.
		builder.append("&user=");
		builder.append(encode(userName));
		builder.append("&passwd=");
		builder.append(encode(password));				
	}
	
	public String getInboxUrl(String userName, String password) {
		return buildInboxUrl(userName, password, null);
	}
	
	public String buildInboxUrl(String userName, String password, String replyTo) {
		StringBuilder builder = new StringBuilder();
		builder.append(baseUrl);
		builder.append("?action=inbox");
		appendCredentials(userName, password, builder);
		// The replyto parameter is added only when StringUtil.isEmpty reports the value as
		// non-empty; getInboxUrl passes null to leave it out.
		if (!StringUtil.isEmpty(replyTo)) {
			builder.append("&replyto=");
			builder.append(encode(replyTo));
		}
		return builder.toString();
	}
	
	public boolean deleteMessage(String userName, String password, int messageId)
	throws IOException {
		StringBuilder builder = new StringBuilder();
		builder.append("action=DELETE&simple=true");
		appendCredentials(userName, password, builder);
		builder.append("&id=");
		builder.append(messageId);
		String postBuf = builder.toString();
		// The body is ignored; success is judged only by an HTTP 200 status, and disconnect runs
		// whether or not post throws.
		try (InputStream stream = post(postBuf)) {
			return responseCode == HttpURLConnection.HTTP_OK;
		}
		finally {
			disconnect();
		}
	}
	
	public boolean sendMessage(String userName, String password, String toName, String msg)
	throws IOException {

		StringBuilder builder = new StringBuilder();
		builder.append("action=SEND&simple=true");
		appendCredentials(userName, password, builder);
		builder.append("&user2=");
		builder.append(encode(toName));
		builder.append("&msg=");
		builder.append(encode(msg));
		String postBuf = builder.toString();
		
		try (InputStream stream = post(postBuf)) {
			return responseCode == HttpURLConnection.HTTP_OK;
		}
		finally {
			disconnect();
		}

	}
		
	public List<ChatMessage> fetchInbox(String userName, String password, boolean deleteMessages) {
		try {
			List<ChatMessage> msgList = null;
			
			StringBuilder builder = new StringBuilder();
			builder.append("action=inbox");
			builder.append("&del=");
			builder.append(deleteMessages);
			builder.append("&simple=true");
			appendCredentials(userName, password, builder);
			String postBuf = builder.toString();
			
			try (InputStream stream = post(postBuf)) {
				if (responseCode == HttpURLConnection.HTTP_OK && stream != null) {
					ByteArrayOutputStream raw = new ByteArrayOutputStream();
					StreamUtil.copy(stream, raw);
					stream.close();
					// Don't need to close raw stream.
					byte[] bytes = raw.toByteArray();
					
					// Records sit back to back in the body; each decode returns the bytes it
					// consumed, moving offset to the next record's start. An empty body or a
					// non-200 status leaves msgList null, which is what the caller gets.
					int offset = 0;
					while (offset < bytes.length) {
						if (msgList == null) {
							msgList = new ArrayList<ChatMessage>();
						}
						ChatMessage msg = new ChatMessage();
						int bytesRead = msg.decode(bytes, offset);
						offset += bytesRead;
						msgList.add(msg);
					}
				}
			}
			finally {
				disconnect();
			}
			return msgList;
		}
		catch (Throwable th) {
			// Passes checked I/O failures on to the caller without declaring them.
			throw sneakyThrow(th);
		}
	}
	
	/**
	 * Fetches the demo user's inbox without deleting messages and prints each one.
	 */
	public static void main(String[] args) {
		
		 String userName = "demo_user";
		 String password = "<password>";
		 
		OfflineMessageClient client = new OfflineMessageClient();
		try {
			List<ChatMessage> msgList = client.fetchInbox(userName, password, false);
			if (msgList != null) {
				for (ChatMessage msg : msgList) {
					System.out.println(msg.toString());
				}
			}
		}
		catch (Throwable th) {
			th.printStackTrace();
		}
	
	}

	/**
	 * At the call site T is inferred as RuntimeException, so the compiler accepts the throw
	 * without a throws clause while the unchecked cast lets the original Throwable, checked or
	 * not, propagate unchanged; the return type only lets callers write throw sneakyThrow(th).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
