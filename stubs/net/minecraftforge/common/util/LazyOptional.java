// Stand-in for Forge's LazyOptional: a value that may be absent.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;

public class LazyOptional<T> {
    private final T value;

    private LazyOptional(T value) {
        this.value = value;
    }

    // A null value gives an empty optional.
    public static <T> LazyOptional<T> of(T value) {
        return new LazyOptional<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        return of(value == null ? null : mapper.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
