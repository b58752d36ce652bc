// Stand-in for the app's backend server (part 3 of 3): the small media files it makes at start
// (solid-colour PNG placeholders, short sine-tone WAVs, one-page PDFs, tiny EPUBs, a track-less MP4
// placeholder) and the video SDK's DASH manifest. Nothing is downloaded; every byte is made here.
package stubserver

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

class MediaFile(val bytes: ByteArray, val type: String)

/** Seed strings that name a media file; the server turns them into URLs under /api/media/. */
internal val MEDIA_PATH = Regex("^(images|audio|books|pdfs|video)/[\\w.-]+$")

internal fun contentType(path: String): String = when (path.substringAfterLast('.').lowercase()) {
    "png" -> "image/png"
    "jpg", "jpeg" -> "image/jpeg"
    "webp" -> "image/webp"
    "wav" -> "audio/wav"
    "pdf" -> "application/pdf"
    "epub" -> "application/epub+zip"
    "mp4" -> "video/mp4"
    "mpd" -> "application/dash+xml"
    "html" -> "text/html; charset=utf-8"
    else -> "application/octet-stream"
}

/**
 * Makes the file a seed path names. [owner] is the seed object holding the path; its name, title,
 * author and duration become the file's text or length.
 */
internal fun makeMedia(path: String, owner: JsonObject): MediaFile {
    val title = owner.str("name") ?: owner.str("title") ?: owner.str("display_name") ?: path.substringAfterLast('/')
    val bytes = when (path.substringAfterLast('.')) {
        "png" -> png(hue(path))
        "wav" -> wav(owner.int("duration")?.takeIf { it > 0 } ?: 5, 220.0 + hue(path) * 440)
        "pdf" -> pdf(listOf(title, owner.str("author") ?: "", owner.str("description") ?: ""))
        "epub" -> epub(title, owner.str("author") ?: "MindPower", owner.str("language") ?: "en",
            owner.str("_text") ?: owner.str("description") ?: title)
        "mp4" -> mp4Placeholder()
        else -> path.toByteArray()
    }
    return MediaFile(bytes, contentType(path))
}

/** A stable number in [0, 1) from a name, so each placeholder gets its own colour and pitch. */
private fun hue(name: String): Float = (name.hashCode().toLong() and 0xffff).toFloat() / 0x10000

internal fun png(hue: Float, w: Int = 160, h: Int = 120): ByteArray {
    System.setProperty("java.awt.headless", "true")
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color.getHSBColor(hue, 0.45f, 0.8f)
    g.fillRect(0, 0, w, h)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

/** 16-bit mono PCM at 8 kHz, with a short fade at both ends so it does not click. */
internal fun wav(seconds: Int, freq: Double): ByteArray {
    val rate = 8000
    val n = rate * seconds
    val out = ByteArrayOutputStream(44 + n * 2)
    fun le32(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
    fun le16(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
    out.write("RIFF".toByteArray()); le32(36 + n * 2); out.write("WAVEfmt ".toByteArray())
    le32(16); le16(1); le16(1); le32(rate); le32(rate * 2); le16(2); le16(16)
    out.write("data".toByteArray()); le32(n * 2)
    val fade = rate / 10
    for (i in 0 until n) {
        val env = min(1.0, min(i, n - 1 - i).toDouble() / fade)
        le16((sin(2 * PI * freq * i / rate) * 8000 * env).toInt())
    }
    return out.toByteArray()
}

/** A one-page PDF with the given lines in Helvetica (non-ASCII characters become '?'). */
internal fun pdf(lines: List<String>): ByteArray {
    fun esc(s: String) = s.map { if (it.code in 32..126) it else '?' }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val text = lines.filter { it.isNotBlank() }.mapIndexed { i, l ->
        "BT /F1 ${if (i == 0) 20 else 12} Tf 60 ${780 - i * 30} Td (${esc(l.take(80))}) Tj ET"
    }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val sb = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = sb.length
    sb.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { sb.append(String.format("%010d 00000 n \n", it)) }
    sb.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return sb.toString().toByteArray(Charsets.ISO_8859_1)
}

/** An EPUB 3: stored mimetype first, container.xml, the OPF, a nav document and one chapter. */
internal fun epub(title: String, author: String, lang: String, text: String): ByteArray {
    fun x(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    val id = "urn:uuid:" + java.util.UUID.nameUUIDFromBytes(title.toByteArray())
    val files = linkedMapOf(
        "META-INF/container.xml" to """<?xml version="1.0" encoding="UTF-8"?>
<container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles>
<rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
        "OEBPS/content.opf" to """<?xml version="1.0" encoding="UTF-8"?>
<package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="uid">
<metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:identifier id="uid">$id</dc:identifier>
<dc:title>${x(title)}</dc:title><dc:creator>${x(author)}</dc:creator><dc:language>$lang</dc:language>
<meta property="dcterms:modified">2024-01-01T00:00:00Z</meta></metadata>
<manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/>
<item id="ch1" href="chapter1.xhtml" media-type="application/xhtml+xml"/></manifest>
<spine><itemref idref="ch1"/></spine></package>""",
        "OEBPS/nav.xhtml" to """<?xml version="1.0" encoding="UTF-8"?>
<html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><head><title>${x(title)}</title></head>
<body><nav epub:type="toc"><ol><li><a href="chapter1.xhtml">${x(title)}</a></li></ol></nav></body></html>""",
        "OEBPS/chapter1.xhtml" to """<?xml version="1.0" encoding="UTF-8"?>
<html xmlns="http://www.w3.org/1999/xhtml"><head><title>${x(title)}</title></head>
<body><h1>${x(title)}</h1>${text.split("\n\n").joinToString("") { "<p>${x(it)}</p>" }}</body></html>""",
    )
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        val mime = "application/epub+zip".toByteArray()
        zip.putNextEntry(ZipEntry("mimetype").apply {
            method = ZipEntry.STORED; size = mime.size.toLong(); compressedSize = size
            crc = CRC32().apply { update(mime) }.value
        })
        zip.write(mime); zip.closeEntry()
        files.forEach { (name, body) -> zip.putNextEntry(ZipEntry(name)); zip.write(body.toByteArray()); zip.closeEntry() }
    }
    return out.toByteArray()
}

/** An MP4 with an ftyp and a movie header but no tracks: a placeholder that parses as MP4. */
internal fun mp4Placeholder(): ByteArray {
    val out = ByteArrayOutputStream()
    DataOutputStream(out).apply {
        writeInt(24); writeBytes("ftypisom"); writeInt(512); writeBytes("isomiso2")
        // The moov box holds only an mvhd and no trak, so, unlike a real DASH initialization
        // segment, which describes the track it initializes, this file describes no video stream
        // even though dashManifest names it as init.mp4 for an avc1 640x360 representation.
        writeInt(8 + 108); writeBytes("moov")
        writeInt(108); writeBytes("mvhd"); writeInt(0) // version 0, flags
        writeInt(0); writeInt(0); writeInt(1000); writeInt(0) // times, timescale, duration
        writeInt(0x00010000); writeShort(0x0100); writeShort(0); writeLong(0)
        intArrayOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000).forEach { writeInt(it) }
        repeat(6) { writeInt(0) }
        writeInt(1) // next track id
    }
    return out.toByteArray()
}

/**
 * DASH manifest for a seed video: one Widevine-protected video representation whose init segment
 * is the placeholder MP4. The key id comes from the video id; the PSSH box names the Widevine system.
 */
internal fun dashManifest(videoId: String, seconds: Int): String {
    val kid = MessageDigest.getInstance("MD5").digest(videoId.toByteArray())
    val hex = kid.joinToString("") { "%02x".format(it) }
    val uuid = "${hex.substring(0, 8)}-${hex.substring(8, 12)}-${hex.substring(12, 16)}-${hex.substring(16, 20)}-${hex.substring(20)}"
    val wv = byteArrayOf(0xed.toByte(), 0xef.toByte(), 0x8b.toByte(), 0xa9.toByte(), 0x79, 0xd6.toByte(), 0x4a, 0xce.toByte(),
        0xa3.toByte(), 0xc8.toByte(), 0x27, 0xdc.toByte(), 0xd5.toByte(), 0x1d, 0x21, 0xed.toByte())
    val data = byteArrayOf(0x12, 0x10) + kid
    val box = ByteArrayOutputStream().also { b ->
        DataOutputStream(b).apply { writeInt(32 + data.size); writeBytes("pssh"); writeInt(0); write(wv); writeInt(data.size); write(data) }
    }.toByteArray()
    return """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static"
 mediaPresentationDuration="PT${seconds}S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011">
 <Period id="0" start="PT0S">
  <AdaptationSet id="0" contentType="video" mimeType="video/mp4" segmentAlignment="true">
   <ContentProtection schemeIdUri="urn:mpeg:dash:mp4protection:2011" value="cenc" cenc:default_KID="$uuid"/>
   <ContentProtection schemeIdUri="urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"><cenc:pssh>${Base64.getEncoder().encodeToString(box)}</cenc:pssh></ContentProtection>
   <SegmentTemplate timescale="1000" duration="4000" startNumber="1" initialization="init.mp4" media="seg-${'$'}Number${'$'}.m4s"/>
   <Representation id="v360" bandwidth="400000" codecs="avc1.42c01e" width="640" height="360" frameRate="25"/>
  </AdaptationSet>
 </Period>
</MPD>
"""
}
