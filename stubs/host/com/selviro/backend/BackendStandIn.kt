// A plain stand-in for the app's account backend (the sign-in service, which can't be had here),
// used by tests and the start command. A small HTTP server on 127.0.0.1 answering the paths the
// app's vm/ models post to, with the envelope BaseResponse reads: {"errorCode":0,"message":..,"data":..}
// (a non-zero errorCode and a message on failure). It keeps in memory the accounts (password as
// the app sends it, already encoded), the verification codes it issued (readable as a mail box
// would be), the tokens it issued at login, tourist logins and uploaded pictures (served back by
// GET at the path it answers), and answers appUpdate with the firmware version it is given.
// Point the app at it with System.setProperty("rxhttp.host", start()).
package com.selviro.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class BackendStandIn {
    /** One account; the password is not part of the user info sent back. */
    class Account(
        @Transient var password: String?, val uid: String, var userName: String?,
        var nickName: String? = null, var iconUrl: String? = null, var areaCode: String? = null,
        var sex: String? = null, var age: String? = null
    )

    /** A request as received: headers (lower-case names) and form fields (incl. lang). */
    class Request(val headers: Map<String, String>, val fields: Map<String, String>)

    private class Fail(val code: Int, message: String) : Exception(message)

    /** The firmware version appUpdate answers with; null answers "no firmware". */
    @Volatile var firmwareVersion: String? = null

    /** While set, each request waits (at most 5 s) for it to count down before it is answered. */
    @Volatile var hold: CountDownLatch? = null
    private val gson = Gson()
    private val accounts = HashMap<String, Account>()
    private val tourists = HashMap<String, Account>()
    private val codes = HashMap<String, String>()
    private val tokens = HashMap<String, Account>()
    private val pictures = HashMap<String, ByteArray>()
    private val requests = HashMap<String, Request>()
    private var server: HttpServer? = null
    private var port = 0
    private var nextId = 1

    /** Starts listening (again on the same port after stop) and gives the base URL. */
    @Synchronized
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        port = s.address.port
        return baseUrl()
    }

    /**
     * Stops listening, so requests fail in transport; the data stays for a later start. The lock is
     * not held while the server stops: stopping waits for a request in handle(), which needs it.
     */
    fun stop() {
        synchronized(this) { server.also { server = null } }?.stop(0)
    }

    fun baseUrl() = "http://127.0.0.1:$port"

    @Synchronized
    fun addAccount(account: String, encodedPassword: String) {
        accounts[account] = Account(encodedPassword, "${nextId++}", account, account.substringBefore('@'))
    }

    @Synchronized fun account(account: String): Account? = accounts[account]
    @Synchronized fun lastCode(account: String): String? = codes[account]
    @Synchronized fun lastRequest(path: String): Request? = requests[path]
    @Synchronized fun picture(path: String): ByteArray? = pictures[path.substringAfter(baseUrl())]
    @Synchronized fun isSignedIn(token: String) = tokens.containsKey(token)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (ex.requestMethod == "GET") {
            val bytes = synchronized(this) { pictures[path] }
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, if (bytes == null) -1 else bytes.size.toLong())
            bytes?.let { ex.responseBody.write(it) }
            return
        }
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val body = ex.requestBody.readBytes()
        val fields = HashMap<String, String>()
        val files = HashMap<String, Pair<String, ByteArray>>()
        if (type.startsWith("multipart/form-data")) parseMultipart(type, body, fields, files)
        else String(body).split('&').filter { it.isNotEmpty() }.forEach {
            fields[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        hold?.await(5, TimeUnit.SECONDS)
        val headers = ex.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() }
        val answer = synchronized(this) {
            requests[path] = Request(headers, fields)
            try {
                mapOf("errorCode" to 0, "message" to "ok", "data" to answer(path, fields, files, headers["token"]))
            } catch (e: Fail) {
                mapOf("errorCode" to e.code, "message" to e.message)
            }
        }
        val out = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.write(out)
    }

    private fun answer(path: String, f: Map<String, String>, files: Map<String, Pair<String, ByteArray>>, token: String?): Any {
        val name = f["userName"]
        val session = { token?.let { tokens[it] } ?: throw Fail(401, "Please sign in") }
        when (path.removePrefix("/index.php/home/")) {
            "account/sendVerify" -> {
                if (name.isNullOrEmpty()) throw Fail(1005, "Account is required")
                val known = accounts.containsKey(name)
                if (f["vcodeType"] == "2" && !known) throw Fail(1001, "Account does not exist")
                if (f["vcodeType"] != "2" && known) throw Fail(1004, "Account already exists")
                codes[name] = "%06d".format(Random.nextInt(1000000))
                return "Code sent"
            }
            "account/register" -> {
                if (name.isNullOrEmpty() || f["password"].isNullOrEmpty()) throw Fail(1005, "Account and password are required")
                if (accounts.containsKey(name)) throw Fail(1004, "Account already exists")
                useCode(name, f["vcode"])
                addAccount(name, f["password"]!!)
                return name
            }
            "account/forgetPwd" -> {
                val acc = accounts[name] ?: throw Fail(1001, "Account does not exist")
                if (f["password"].isNullOrEmpty() || f["password"] != f["surePassword"]) throw Fail(1005, "Passwords do not match")
                useCode(name!!, f["vcode"])
                acc.password = f["password"]
                return "Password reset"
            }
            "account/login" -> {
                val acc = when (f["loginType"]) {
                    "1" -> (accounts[name] ?: throw Fail(1001, "Account does not exist")).also {
                        if (it.password != f["password"]) throw Fail(1002, "Wrong password")
                    }
                    "3" -> {
                        val uuid = f["uuid"] ?: throw Fail(1005, "uuid is required")
                        tourists.getOrPut(uuid) { Account(null, "${nextId++}", null, "Tourist") }
                    }
                    else -> throw Fail(1005, "Unsupported login type")
                }
                f["areaCode"]?.let { acc.areaCode = it }
                val t = UUID.randomUUID().toString().replace("-", "")
                tokens[t] = acc
                return mapOf("token" to t, "userInfo" to acc)
            }
            "user/logout" -> {
                session()
                tokens.remove(token!!)
                return "Signed out"
            }
            "user/logoff" -> {
                val acc = session()
                accounts.values.remove(acc)
                tourists.values.remove(acc)
                tokens.values.removeAll { it === acc }
                return "Account cancelled"
            }
            "user/editPassword" -> {
                val acc = session()
                if (acc.password == null || acc.password != f["oldPassword"]) throw Fail(1002, "Wrong password")
                if (f["newPassword"].isNullOrEmpty()) throw Fail(1005, "New password is required")
                acc.password = f["newPassword"]
                return "Password changed"
            }
            "user/editAccount" -> {
                val acc = session()
                if (name.isNullOrEmpty()) throw Fail(1005, "Account is required")
                if (accounts.containsKey(name)) throw Fail(1004, "Account already exists")
                useCode(name, f["vcode"])
                accounts.values.remove(acc)
                acc.userName = name
                accounts[name] = acc
                return acc
            }
            "user/editUserinfo" -> {
                val acc = session()
                f["nickName"]?.let { acc.nickName = it }
                f["iconUrl"]?.let { acc.iconUrl = it }
                f["sex"]?.let { acc.sex = it }
                f["age"]?.let { acc.age = it }
                return acc
            }
            "system/picUpload" -> {
                session()
                val (file, bytes) = files["image"] ?: throw Fail(1005, "No image")
                val p = "/upload/${UUID.randomUUID()}.${file.substringAfterLast('.', "jpg")}"
                pictures[p] = bytes
                return mapOf("path" to baseUrl() + p)
            }
            "common/appUpdate" -> {
                val v = firmwareVersion ?: throw Fail(1006, "No firmware available")
                return mapOf("id" to "1", "pid" to f["pid"], "firmwareVersion" to v, "name" to "Firmware $v",
                    "firmwareList" to emptyList<Any>(), "image" to emptyList<Any>())
            }
        }
        throw Fail(404, "Unknown path $path")
    }

    /** A code is good once, for the account it was issued to. */
    private fun useCode(account: String, code: String?) {
        if (code == null || codes[account] != code) throw Fail(1003, "Wrong verification code")
        codes.remove(account)
    }

    private fun parseMultipart(type: String, body: ByteArray, fields: MutableMap<String, String>,
                               files: MutableMap<String, Pair<String, ByteArray>>) {
        val boundary = "--" + type.substringAfter("boundary=").substringBefore(';').trim('"')
        // ISO-8859-1 keeps every byte as one char, so file bytes come back unchanged.
        for (part in String(body, Charsets.ISO_8859_1).split(boundary)) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (file != null) files[name] = file to content else fields[name] = String(content, Charsets.UTF_8)
        }
    }
}
