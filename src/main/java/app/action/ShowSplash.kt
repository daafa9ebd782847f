/*
 * Stateless singleton that can stand as either a Message or a Status2.
 */
package app.action

object ShowSplash : Message, Status2
