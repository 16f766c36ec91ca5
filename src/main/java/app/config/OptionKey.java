package app.config;

import java.util.Objects;

/** The name of a configuration option, with the platform token it stands for. */
public final class OptionKey {
    public final String name;
    public final Object token;

    public OptionKey(String name, Object token) {
        this.name = name;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OptionKey && ((OptionKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
