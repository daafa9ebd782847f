/*
 * Interface with no members, implemented in this package by NoOp and ShowError.
 */
package app.action

interface Notice
