/*
 * Declares an empty class with no members of its own.
 */
package com.zalvenex.rebuild.remvp.component.precast;

public class EnhanceEntity {
}
