/*
 * The three kinds of configured product, as enum constants.
 */
package com.ixberia.google.purchasing;

public enum ProductType {
    Consumable,
    NonConsumable,
    Subscription
}
