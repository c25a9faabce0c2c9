/*
 * Data-less event class whose type alone tells subscribers what happened.
 */
package com.lorvolia.jihao.modules.main.message;

public class HomePageRefreshMsg {
}
