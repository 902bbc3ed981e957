/*
 * Declares an empty class that holds no fields or behaviour.
 */
package com.selviro.aosheng.bean

class TestBean
