/*
 * Empty base type for request bodies; it defines no fields.
 */
package com.garvivan.forum.entity;

public class BaseRequestBean {}
