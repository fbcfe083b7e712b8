package game.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmerex.asset.ServerConnection;
import com.belmerex.util.CommandStream;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class PingerTest {

    @Test
    void pingsOnceAuthenticatedAndReportsTheLatency() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        Pinger pinger = new Pinger(new GameCommandSender(new CommandStream(sent)), 20);
        ServerConnection connection = new ServerConnection();
        connection.subscribe(pinger);
        BlockingQueue<Long> latencies = new LinkedBlockingQueue<Long>();
        pinger.addListener(latencies::add);
        pinger.start();

        Thread.sleep(100);
        assertEquals("", sent.toString());

        connection.receive('a', "welcome");
        long deadline = System.currentTimeMillis() + 5000;
        while (sent.size() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertTrue(sent.toString().matches("(a\n)+"), sent.toString());

        connection.receive('*', "");
        assertTrue(latencies.poll(5, TimeUnit.SECONDS) >= 0);

        pinger.cancel();
        pinger.join(5000);
        assertFalse(pinger.isAlive());
    }
}
