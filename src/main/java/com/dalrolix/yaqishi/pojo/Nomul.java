/*
 * Declares an empty class with no fields or methods.
 */
package com.dalrolix.yaqishi.pojo;

public class Nomul {
}
