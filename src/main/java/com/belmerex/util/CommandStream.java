package com.belmerex.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Sends text lines over an output stream, a socket's in use.
 */
public class CommandStream {

    protected final OutputStream output;
    protected Writer writer;

    public CommandStream(OutputStream output) {
        this.output = output;
    }

    public void init() {
        writer = new BufferedWriter(new OutputStreamWriter(output, Charset.forName(StringEncoder.CHARSET)));
    }

    /**
     * Sends the line and a line end, and flushes.
     */
    public void writeLine(String line) throws IOException {
        writer.write(line);
        writer.write('\n');
        writer.flush();
    }

    /**
     * A failed close is thrown unchecked.
     */
    public void close() {
        try {
            output.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
