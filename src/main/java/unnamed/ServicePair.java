/*
 * Immutable pair of a PairValue and a SecondValue, both set once in the constructor.
 */
package unnamed;

public final class ServicePair {
  public final PairValue first;
  public final SecondValue second;

  public ServicePair(PairValue pairValue, SecondValue second) {
    this.first = pairValue;
    this.second = second;
  }
}
