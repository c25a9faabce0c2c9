/*
 * Declares MenuEntity as an empty class with no fields, constructors or methods.
 */
package com.lorvolia.jihao.modules.main.entity;

public class MenuEntity {
}
