/*
 * An open base class e_2 and its subclass b_2, which the tests use as node types.
 */
package T6

open class e_2

class b_2 : e_2()
