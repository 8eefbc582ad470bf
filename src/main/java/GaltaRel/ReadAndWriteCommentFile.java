package GaltaRel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.MyCustomExistingFileReader;
import misc.MyCustomFileWriter;

public class ReadAndWriteCommentFile {

    /**
     *
     * @return false if an error has occurred
     */
    public static boolean writeCommentFile() {

        boolean succeeded = true;

        String fileNameHeader = "Below any comments for the specific project can be seen";
        // Created before the try block so the catch can close it.
        MyCustomFileWriter my_file_coordWriter = new MyCustomFileWriter(GblVar.fileUsrComments, Boolean.TRUE, Boolean.FALSE);

        try {
            my_file_coordWriter.WriteLine(fileNameHeader);
            if (!my_file_coordWriter.LineWrittenSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the comments to file");
                ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                my_file_coordWriter.closeEverything();
                return false;
            }

            // The text is rejected only when it holds both "<<" and ">>"; text with just one of
            // them, e.g. "a << b", is written. By this point the header line has already been
            // written.
            if (SampleController.commentsTxtField_st.getText().contains("<<") && SampleController.commentsTxtField_st.getText().contains(">>")) {

                ErrorAndOutMessages.writeToSystemOut("Error user comments can't have special characters << and >>");
                ErrorAndOutMessages.writeToSystemOut("Failed to write the comments to file");
                ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                my_file_coordWriter.closeEverything();
                return false;
            }
            my_file_coordWriter.WriteLine(SampleController.commentsTxtField_st.getText());
            if (!my_file_coordWriter.LineWrittenSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Failed to Write the comments to file");
                ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                my_file_coordWriter.closeEverything();
                return false;
            }

            my_file_coordWriter.closeEverything();
            // The result is true only when both the header and the comment were written.
            succeeded = true;

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed " + e.toString());
            my_file_coordWriter.closeEverything();
            succeeded = false;
        }

        return succeeded;

    }

    /**
     * Returns false if either of the first two lines fails to read or any exception occurs; the
     * reader is closed on every return.
     */
    public static boolean readCommentFromFile() {
        boolean succeed = true;

        MyCustomExistingFileReader my_file_expDataReader = new MyCustomExistingFileReader(GblVar.fileUsrComments);
        String String_Token_Read = "";

        try {

            // The header content is not compared with the text writeCommentFile writes; it is only
            // skipped.
            my_file_expDataReader.readLine();// ignore the header
            if (!my_file_expDataReader.LineReadSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Error failed to read  the comment file header");
                my_file_expDataReader.closeEverything();
                succeed = false;
                return succeed;

            }

            // Only the second line is restored; any later lines are ignored.
            String_Token_Read = my_file_expDataReader.readLine();//read the second line with comments
            if (!my_file_expDataReader.LineReadSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Error failed to read  the comment file header");
                my_file_expDataReader.closeEverything();
                succeed = false;
                return succeed;
                
            }
            // A null line is turned into "" so that setText never receives null.
            SampleController.commentsTxtField_st.setText(String_Token_Read == null ? "" : String_Token_Read);//a comment saved empty has no second line

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed " + e.toString());
            my_file_expDataReader.closeEverything();
            succeed = false;
            return succeed;
        }

        my_file_expDataReader.closeEverything();
        return succeed;

    }

}
