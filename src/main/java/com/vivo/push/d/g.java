/*
 * Holds four values (b, c, d, e) and serializes them in a fixed order. The restoring constructor
 * reads them back in the same order.
 */
package com.vivo.push.d;

public final class g implements com.vivo.push.restructure.request.a.a.b {

  private long b;

  private int c;

  private int d;
  private boolean e;
  public static final com.vivo.push.restructure.request.a.a.b.a<g> a = new h();

  public g(long value, int code, boolean flag) {
    this.b = value;
    this.c = code;
    // d records which constructor ran: 2 when a long value is given, 1 when it is not.
    this.d = 2;
    this.e = flag;
  }

  public g(int code, boolean flag) {
    this.c = code;
    this.d = 1;
    this.e = flag;
  }

  @Override
  public final void a(com.vivo.push.restructure.request.a.a.a target) {
    // The order b, c, d, e must match the reads in the constructor that takes a source.
    target.a(this.b);
    target.a(this.c);
    target.a(this.d);
    target.a(this.e);
  }

  public g(com.vivo.push.restructure.request.a.a.a source) {
    this.b = source.b();
    this.c = source.a();
    this.d = source.a();
    this.e = source.d();
  }
}
