package app.common;

import request.RequestMapper;
import text.style.TextStyleSerializer;

/**
 * A named API feature with the mapper that builds its requests and the key that identifies it.
 */
public final class FeatureKey {
    public final String name;
    public final RequestMapper mapper;
    public final TextStyleSerializer key;

    public FeatureKey(String name, RequestMapper mapper, TextStyleSerializer key) {
        this.name = name;
        this.mapper = mapper;
        this.key = key;
    }
}
