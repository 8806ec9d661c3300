package tasks;

import java.io.IOException;

/** A task body that may fail with an IOException (the MP4 encoder's loop). */
public interface IoRunnable {
    void run() throws IOException;
}
