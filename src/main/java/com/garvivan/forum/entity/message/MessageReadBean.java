/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garvivan.forum.entity.message;

public class MessageReadBean {

}
