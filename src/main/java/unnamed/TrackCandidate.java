/*
 * Scores one track of a TrackGroup against SelectionParameters, an audio language and an optional
 * override language. The constructor computes every score once: default and forced flags, the best
 * preferred-language match, a role-flag match, a channel-mask match and a label match. It folds
 * these into selectionScore, which getSelectionEligibility returns as 1 or 0. compareCandidates
 * ranks two candidates by these fields in a fixed priority order, and compareTo delegates to it.
 */
package unnamed;

public final class TrackCandidate extends TrackCandidateBase implements Comparable {
   public final int channelScore;
   public final boolean hasAccessibilityFlag;
   public final boolean isDefault;
   public final boolean isForced;
   public final int labelScore;
   public final int languageIndex;
   public final int languageScore;
   public final int maskScore;
   public final boolean rendererSupported;
   public final int selectionScore;

   public TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex, SelectionParameters parameters, int formatSupport, String audioLanguage, String overrideLanguage) {
      super(rendererIndex, group, trackIndex);
      this.rendererSupported = RendererCapabilities.isSupported(formatSupport, false);
      int selectionFlags = this.format.selectionFlags;
      ImmutableList preferredLanguages = parameters.preferredLanguages;
      // Flags listed in ignoredSelectionFlags are removed first, so they never set isDefault (bit
      // 1) or isForced (bit 2).
      int maskedFlags = selectionFlags & ~parameters.ignoredSelectionFlags;
      boolean flagSet;
      if ((maskedFlags & 1) != 0) {
         flagSet = true;
      } else {
         flagSet = false;
      }

      this.isDefault = flagSet;
      if ((maskedFlags & 2) != 0) {
         flagSet = true;
      } else {
         flagSet = false;
      }

      this.isForced = flagSet;
      ImmutableList languages;
      // The override language, if given, is the only one searched. With no preferred languages, a
      // single empty string is searched so the loop still scores once.
      if (overrideLanguage != null) {
         languages = ImmutableList.of(overrideLanguage);
      } else if (preferredLanguages.isEmpty()) {
         languages = ImmutableList.of("");
      } else {
         languages = preferredLanguages;
      }

      int index = 0;
      int score;

      // The first language scoring above zero wins. For example, with preferred languages [a, b]
      // and a track matching only b, languageIndex is 1 and languageScore is b's score. With no
      // match, languageIndex is Integer.MAX_VALUE and languageScore is 0.
      while(true) {
         if (index >= languages.size()) {
            score = 0;
            index = Integer.MAX_VALUE;
            break;
         }

         score = TrackSelectionUtil.languageMatchScore(this.format, (String)languages.get(index), parameters.allowUndeterminedMatch);
         if (score > 0) {
            break;
         }

         ++index;
      }

      this.languageIndex = index;
      this.languageScore = score;
      int preferredRoleFlags;
      // With an override language, 1088 replaces the parameters' preferred role flags. The same
      // mask sets hasAccessibilityFlag below.
      if (overrideLanguage != null) {
         preferredRoleFlags = 1088;
      } else {
         preferredRoleFlags = parameters.preferredRoleFlags;
      }

      int roleFlags = this.format.roleFlags;
      FormatOrdering unusedOrdering = TrackSelectionUtil.ORDERING;
      // An exact nonzero match scores Integer.MAX_VALUE; otherwise the score counts shared bits.
      // For example, preferred 0b0110 and role 0b0100 give 1, and role 0 gives 0.
      if (roleFlags != 0 && roleFlags == preferredRoleFlags) {
         this.maskScore = Integer.MAX_VALUE;
      } else {
         this.maskScore = Integer.bitCount(preferredRoleFlags & roleFlags);
      }

      TrackFormat format = this.format;
      if ((1088 & format.roleFlags) != 0) {
         flagSet = true;
      } else {
         flagSet = false;
      }

      this.hasAccessibilityFlag = flagSet;
      this.channelScore = TrackSelectionUtil.formatMatchScore(format, parameters.preferredChannelMask);
      // Matching an undetermined language is allowed for the label score only when audioLanguage
      // does not normalize, for example when it is null.
      boolean noNormalizedLanguage = TrackSelectionUtil.normalizeLanguage(audioLanguage) == null;
      this.labelScore = TrackSelectionUtil.languageMatchScore(this.format, audioLanguage, noNormalizedLanguage);
      // The result is 1 when any one of these holds: languageScore > 0; no preferred languages and
      // maskScore > 0; no preferred languages and channelScore is Integer.MAX_VALUE; isDefault;
      // forced with labelScore > 0; or forceSelection. This test uses the parameters' list, not
      // the override list.
      int withinConstraints = this.languageScore <= 0 && (!preferredLanguages.isEmpty() || this.maskScore <= 0) && (!preferredLanguages.isEmpty() || this.channelScore == Integer.MAX_VALUE) && !this.isDefault && (!this.isForced || this.labelScore <= 0) && !parameters.forceSelection ? 0 : 1;
      // Eligibility also requires format support, judged with exceedRendererCapabilities. Failing
      // either check gives 0.
      if (RendererCapabilities.isSupported(formatSupport, parameters.exceedRendererCapabilities) && withinConstraints != 0) {
         this.selectionScore = 1;
      } else {
         this.selectionScore = 0;
      }
   }

   @Override
   public final int getSelectionEligibility() {
      return this.selectionScore;
   }

   @Override
   public final boolean isCompatibleWith(TrackCandidateBase other) {
      TrackCandidate candidate = (TrackCandidate)other;
      return false;
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareCandidates((TrackCandidate)other);
   }

   public final int compareCandidates(TrackCandidate other) {
      boolean supported = this.rendererSupported;
      boolean otherSupported = other.rendererSupported;
      Ordering chain = Ordering.NATURAL;
      Integer index = this.languageIndex;
      Integer otherIndex = other.languageIndex;
      OrderingSpecifier natural = OrderingSpecifier.NATURAL;
      OrderingSpecifier reversed = OrderingSpecifier.REVERSED;
      // The first field that differs decides, in this order: renderer support, languageIndex
      // (reversed), languageScore, maskScore, channelScore (reversed), isDefault, isForced, then
      // labelScore. isForced uses the reversed order when a language matched and the natural order
      // when none did.
      chain = chain.compareBooleans(supported, otherSupported).compareWith(index, otherIndex, reversed).compareInts(this.languageScore, other.languageScore).compareInts(this.maskScore, other.maskScore).compareWith(this.channelScore, other.channelScore, reversed).compareBooleans(this.isDefault, other.isDefault).compareWith(this.isForced, other.isForced, this.languageScore != 0 ? reversed : natural).compareInts(this.labelScore, other.labelScore);
      // The accessibility flag breaks ties only when no role bits matched, using a reversed
      // boolean order.
      if (this.maskScore == 0) {
         chain = chain.compareBooleansReversed(this.hasAccessibilityFlag, other.hasAccessibilityFlag);
      }

      return chain.getDirection();
   }
}
