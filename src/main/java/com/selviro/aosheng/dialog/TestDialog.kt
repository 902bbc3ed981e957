/*
 * Declares an empty class with no members or behavior.
 */
package com.selviro.aosheng.dialog

class TestDialog
