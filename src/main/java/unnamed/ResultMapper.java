/*
 * Transform whose output ignores its input and depends only on the id given at construction.
 */
package unnamed;

public final class ResultMapper implements Transform {
  public final int mapperId;

  public ResultMapper(int i) {
    this.mapperId = i;
  }

  @Override
  public final Object apply(Object obj) {
    // 0 gives FALSE, 1 to 3 give null, 4 and 5 give specific ym3 results, and any other id,
    // negatives included, gives RESULT_NOOP_NO_NEW_PROGRAM.
    switch (this.mapperId) {
      case 0:
        return Boolean.FALSE;
      case 1:
        return null;
      case 2:
        return null;
      case 3:
        return null;
      case 4:
        return ads_mobile_sdk.ym3.RESULT_UPDATED;
      case 5:
        return ads_mobile_sdk.ym3.RESULT_FAILURE_INVALID_RESPONSE;
      default:
        return ads_mobile_sdk.ym3.RESULT_NOOP_NO_NEW_PROGRAM;
    }
  }
}
