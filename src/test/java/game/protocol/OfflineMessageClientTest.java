/*
 * Runs a real OfflineMessageServer on a free port for each test instance and drives
 * OfflineMessageClient against it over HTTP. The test sends messages, fetches and deletes them,
 * reads the inbox page as text and checks how inbox URLs are encoded. The server URL is passed
 * through a system property that is set before the client is built and cleared afterwards.
 */
package game.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmerex.asset.ChatMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import offlinemsgs.OfflineMessageServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OfflineMessageClientTest {

    private final HttpServer server;
    private final String url;
    private final OfflineMessageClient client;

    OfflineMessageClientTest() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the URL.
        server = OfflineMessageServer.start(0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + OfflineMessageServer.PATH;
        // The property must be in place before the client is constructed.
        System.setProperty("offlinemsgs.url", url);
        client = new OfflineMessageClient();
    }

    @AfterEach
    void stop() {
        server.stop(0);
        // Clearing the property keeps a stale server URL out of later tests.
        System.clearProperty("offlinemsgs.url");
    }

    @Test
    void messagesAreSentFetchedAndDeleted() throws Exception {
        assertTrue(client.sendMessage("ann", "pw", "demo_user", "see you & bye"));
        assertTrue(client.sendMessage("bob", "pw", "demo_user", "hi"));

        List<ChatMessage> inbox = client.fetchInbox("demo_user", "pw", false);
        assertEquals(2, inbox.size());
        ChatMessage first = inbox.get(0);
        assertEquals("ann", first.getSender());
        assertEquals("demo_user", first.getRecipient());
        assertEquals("see you & bye", first.getText());
        assertEquals("hi", inbox.get(1).getText());

        // The message's type value serves as the id for deletion. A second delete of the same
        // message reports false.
        assertTrue(client.deleteMessage("demo_user", "pw", first.getType()));
        assertFalse(client.deleteMessage("demo_user", "pw", first.getType()));
        assertEquals(1, client.fetchInbox("demo_user", "pw", false).size());

        String page = new String(new URL(client.getInboxUrl("demo_user", "pw")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The inbox page is plain text: a header line naming sender and recipient, then the body.
        assertTrue(page.startsWith("bob (0) -> demo_user (0) TS: ") && page.endsWith("\nhi\n"));
        // buildInboxUrl form-encodes its values, a space as + and an ampersand as %26.
        assertEquals(url + "?action=inbox&user=demo+user&passwd=p%26w&replyto=ann", client.buildInboxUrl("demo user", "p&w", "ann"));

        assertEquals(1, client.fetchInbox("demo_user", "pw", true).size());
        // After a fetch with true, the next fetch returns null rather than an empty list.
        assertNull(client.fetchInbox("demo_user", "pw", false));
    }
}
