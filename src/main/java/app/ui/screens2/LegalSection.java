/*
 * Value holder for two int values, title and body; its equality, hash and text form are all built
 * from both.
 */
package app.ui.screens2;

public final class LegalSection {
   public final int title;
   public final int body;

   public LegalSection(int title, int body) {
      this.title = title;
      this.body = body;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LegalSection) {
            LegalSection section = (LegalSection) other;
            if (this.title == section.title && this.body == section.body) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Example: title 2 and body 5 hash to 2 * 31 + 5 = 67. Equal sections always hash alike
      // because both compared fields feed the hash.
      return this.title * 31 + this.body;
   }

   @Override
   public final String toString() {
      return "LegalSection(title=" + this.title + ", body=" + this.body + ")";
   }
}
