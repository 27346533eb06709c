package app.dialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import operators.RepeatSource;

public final class SpeedTestCallable implements Callable<String> {
    public final SpeedTestDialog dialog;
    // The tests this callable has started. The dialog's testCount advances on the main thread
    // and may not yet count the previous result when the next download starts.
    private int tests;

    public SpeedTestCallable(SpeedTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final String call() throws IOException {
        // Test n uses urls[n], reusing the last URL once n passes the last index. With three URLs,
        // tests 3 to 5 all use urls[2].
        int test = tests++;
        String urlAddress = this.dialog.urls[Math.min(this.dialog.urls.length - 1, test)];
        long startTime = System.currentTimeMillis();
        InputStream inputStream = null;
        byte[] tmpBytes;

        try {
            URL url = new URL(urlAddress);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();
            inputStream = httpURLConnection.getInputStream();
            // A byte-array stream is copied in one read of its available length. Other streams are
            // read in 1 KB chunks until end of stream.
            if (inputStream instanceof ByteArrayInputStream) {
                int len = inputStream.available();
                tmpBytes = new byte[len];
                inputStream.read(tmpBytes, 0, tmpBytes.length);

            } else {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                byte[] b = new byte[1024];
                int read;
                while ((read = inputStream.read(b, 0, 1024)) != -1) {
                    outputStream.write(b, 0, read);
                }
                tmpBytes = outputStream.toByteArray();
                outputStream.close();
            }

            int sizeInByte = tmpBytes.length;
            // Example: 524,288 bytes in 250 ms gives 0.50 MB / 0.25 s = 2.00 MB/s. An elapsed time
            // of 0 ms makes the division throw, and the catch then returns "0".
            float elapsedTimeInSeconds = ((System.currentTimeMillis() - startTime) / 1000F);
            BigDecimal sizeInMB = (BigDecimal.valueOf(sizeInByte).divide(BigDecimal.valueOf(1024 * 1024L), 10, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
            sizeInMB.toPlainString();
            BigDecimal speed = (sizeInMB.divide(BigDecimal.valueOf(elapsedTimeInSeconds), RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
            dialog.totalSpeed += speed.floatValue();
            // On the sixth test (test 5), the mean of all six speeds is returned instead of
            // this test's speed. A total of 12.0 gives "2.00".
            if (test >= RepeatSource.RUNS - 1) {
                BigDecimal totalSpeedBigDecimal = BigDecimal.valueOf(dialog.totalSpeed).divide(BigDecimal.valueOf(RepeatSource.RUNS), RoundingMode.HALF_UP);
                return totalSpeedBigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
            } else {
                return speed.toPlainString();
            }
        } catch (Exception ex) {
            ex.getMessage();
            return "0";
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

}
