package br.com.cynorel.data.source;

import com.google.common.collect.ImmutableMap;

/**
 * Request parameters for Retrofit's @QueryMap and @FieldMap.
 */
public final class Requests {

    private Requests() {
    }

    /**
     * Pairs keys and values by position; a null value leaves its key out.
     */
    public static ImmutableMap<String, String> buildParams(String[] keys, Object[] values) {
        ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                builder.put(keys[i], String.valueOf(values[i]));
            }
        }
        return builder.build();
    }
}
