/*
 * A builder that reads and writes the title of the TitledRecord it wraps. setTitle calls
 * ensureMutable before writing, while getTitle reads without that step.
 */
package unnamed;

public final class SettingsPresenter extends ProtoBuilderBase {

   public final String getTitle() {
      return ((TitledRecord)this.instance).getTitle();
   }

   public final void setTitle(String title) {
      this.ensureMutable();
      ((TitledRecord)this.instance).setTitle(title);
   }

   public SettingsPresenter(MessageLite2 defaultInstance) {
      super(defaultInstance);
   }
}
