/*
 * Declares an entity class whose body holds no fields or methods.
 */
package com.zalvenex.rebuild.entity;

public class FundSubInfo {
}
