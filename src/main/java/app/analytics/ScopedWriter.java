/*
 * Each create call writes the fixed name and payload to the one stored writer, then returns that
 * same writer.
 */
package app.analytics;

public final class ScopedWriter implements WriterFactory {
    public final String name;
    public final Writer writer;

    @Override
    public final Writer create(Payload key) {
        writer.write(name, key);
        return writer;
    }

    public ScopedWriter(Writer writer, String name) {
        this.writer = writer;
        this.name = name;
    }
}
