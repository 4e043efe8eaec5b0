/*
 * A class with no members, used as a payment method config value.
 */
package y7

class m
