package app.action

/**
 * Interface with no members; among these types, NoOp is the one that implements it.
 */
interface Request
