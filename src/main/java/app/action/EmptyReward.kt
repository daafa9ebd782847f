/*
 * Singleton Reward that holds no data; NoOp also implements Reward.
 */
package app.action

object EmptyReward : Reward
