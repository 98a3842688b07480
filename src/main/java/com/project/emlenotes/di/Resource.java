package com.project.emlenotes.di;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data with its loading state. On ERROR, message holds the Throwable the source reported. data
 * may hold cached content in every state.
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    /**
     * An Object rather than a String, because the network resource stores the Throwable itself.
     * Null unless status is ERROR.
     */
    @Nullable
    public final Object message;

    private Resource(@NonNull Status status, @Nullable T data, @Nullable Object message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Takes message first, then data, while success and loading take data alone.
     */
    public static <T> Resource<T> error(Object message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
