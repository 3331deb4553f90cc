/*
 * Formats each message with String.format and prints it to standard output. When a file was given,
 * it also appends the message to that file as one line; the constructor first creates the file's
 * parent directories.
 */
package org.belrezo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Logger {
    private final File file;

    public Logger() {
        this(null);
    }

    public Logger(File file) {
        this.file = file;
        if (file != null) {
            file.getParentFile().mkdirs();
        }
    }

    public void info(String format, Object... args) {
        String line = String.format(format, args);
        System.out.println(line);
        if (file != null) {
            // The file is opened in append mode and closed again for every message, so earlier
            // lines are kept and each line reaches the file at once.
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(line + System.lineSeparator());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
