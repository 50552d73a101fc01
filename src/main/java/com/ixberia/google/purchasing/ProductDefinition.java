/*
 * An immutable product id paired with its ProductType, both set by the constructor.
 */
package com.ixberia.google.purchasing;

public class ProductDefinition {
    public final String id;
    public final ProductType type;

    public ProductDefinition(String id, ProductType type) {
        this.id = id;
        this.type = type;
    }
}
